package at.gv.justiz.fb.util;

public class StringUtil
{

	/**
	 * @param s String
	 * @return true if s is not null and not blank
	 */
	public static boolean isGoodString(String s)
	{
		return s != null && s.trim().length() > 0;
	}

	/**
	 * @param s String
	 * @return true if s, once trimmed, is not empty and holds only digits
	 */
	public static boolean isNumber(String s)
	{
		if (!isGoodString(s))
			return false;
		String t = s.trim();
		for (int i = 0; i < t.length(); i++)
		{
			if (!Character.isDigit(t.charAt(i)))
				return false;
		}
		return true;
	}

	/**
	 * @return s left-padded with spaces to length n
	 */
	public static String padLeft(String s, int n)
	{
		return padLeft(s, n, ' ');
	}

	/**
	 * @return s left-padded with c to length n; a longer s is returned as it is
	 */
	public static String padLeft(String s, int n, char c)
	{
		StringBuffer tmp = new StringBuffer(n);
		for (int i = s.length(); i < n; i++)
			tmp.append(c);
		return tmp.append(s).toString();
	}

	/**
	 * @return s right-padded with c to length n; a longer s is returned as it is
	 */
	public static String padRight(String s, int n, char c)
	{
		StringBuffer tmp = new StringBuffer(n).append(s);
		while (tmp.length() < n)
			tmp.append(c);
		return tmp.toString();
	}

	/**
	 * @return s without its leading characters c
	 */
	public static String trimLeft(String s, char c)
	{
		int i = 0;
		while (i < s.length() && s.charAt(i) == c)
			i++;
		return s.substring(i);
	}
}
