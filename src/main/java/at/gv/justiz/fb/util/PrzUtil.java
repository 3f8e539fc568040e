package at.gv.justiz.fb.util;

import java.math.BigDecimal;

public class PrzUtil
{

	/**
	 * Lookup table for the check character: the index is always the number mod 17, so it must keep
	 * exactly 17 entries in this order, or every generated and checked number changes.
	 */
	protected static final char[] pz = { 'a', 'b', 'd', 'f', 'g', 'h', 'i', 'k', 'm', 'p',
		's', 't', 'v', 'w', 'x', 'y', 'z' };

	/**
	 *  check parity of fnr
	 * @param fn fnr with parity
	 * @return true if parity of fnr is correct
	 */

	public static boolean checkFn(String fn)
	{
		boolean ok = false;
		try
		{
			if (fn == null || fn.trim().equals(""))
				return ok;
			String fnr = fn.trim();
			// Accepts only the compact form: up to 6 digits directly followed by the letter. A
			// space before the letter makes parseInt throw, so the result is false. Example: 500 %
			// 17 = 7, pz[7] = 'k', so "500k" passes.
			if (!Character.isDigit(fnr.charAt(fnr.length() - 1)) && fnr.length() < 8)
			{

				char prz = fnr.charAt(fnr.length() - 1);
				int iFnr = Integer.parseInt(fnr.substring(0, fnr.length() - 1));

				if (iFnr >= 0 && prz == pz[iFnr % 17])
				{
					ok = true;
				}
			}

		} catch (NumberFormatException n)
		{
			ok = false;
		}

		return ok;
	}

	/**
	 *  check parity gerichtsaktenzahl
	 * @param az AZ with 13 digits, optionally followed by parity
	 * @return true if parity gerichtsaktenzahl
	 */
	public static boolean checkAz(String az)
	{
		boolean ok = false;
		try
		{
			try
			{				

				if (StringUtil.isGoodString(az))
				{

					if (Character.isDigit(az.charAt(az.length() - 1)))
					{
						// A plain 13-digit number without a check character is accepted without
						// any calculation.
						if ((az.length() == 13) && (StringUtil.isNumber(az)))
						{				

							ok = true;
						}
					} else
					{
						if (az.length() == 14)
						{
							char prz = az.charAt(az.length() - 1);

							// 13 digits exceed int range, so long is needed.
							long l = Long.parseLong(az.substring(0, az.length() - 1));
							if (prz == pz[(int) (l % 17)])
							{
								ok = true;
							}
						}
					}
				}
			} catch (NumberFormatException n)
			{
				ok = false;

			}

		} catch (Throwable e)
		{

		}
		return ok;
	}

	/**
	 *  get parity from def fnr
	 * @param fnr fnr
	 * @return fnr with parity
	 */

	public static String getPrz(String fnr) throws NumberFormatException
	{
		int iFnr = 0;
		iFnr = Integer.parseInt(fnr.trim());
		// Parsing drops leading zeros: "0500" gives "500k".
		return new Integer(iFnr).toString() + pz[iFnr % 17];
	}
	/**
	 *  Fnr in format (FN    500 m)
	 * @param fnr fnr
	 * @param zusammenschieben if false, the number is padded to 6 characters
	 * @return fnr with parity
	 */
	public static String getFnrAnzMitKlammern(String fnr, boolean zusammenschieben) throws NumberFormatException
	{

		int iFnr = 0;

		iFnr = Integer.parseInt(fnr.trim());

		String f = new Integer(iFnr).toString();

		if (zusammenschieben == false)
		{
			f = StringUtil.padLeft(f, 6);
		}

		return new StringBuffer(20).append("(FN ").append(f).append(" ").append(
				pz[iFnr % 17]).append(")").toString();
	}

	/**
	 *  Fnr in format 500 m
	 * @param fnr fnr
	 * @return fnr with parity
	 */
	public static String getFnrAnz(String fnr) throws NumberFormatException
	{
		int iFnr = 0;


		iFnr = Integer.parseInt(fnr.trim());

		return new Integer(iFnr).toString() + " " + pz[iFnr % 17];
	}


	/**
	 *  get parity from def fnr
	 * @param eFnr fnr
	 * @return fnr padded with zeros to 6 digits, with parity
	 */
	public static String getFnrAnzmNullen(String eFnr) throws NumberFormatException
	{
		String n = "";
		String s = eFnr.trim();

		int iFnr = 0;
		iFnr = Integer.parseInt(s);

		// Left-padded with zeros to 6 digits: "500" gives "000500 k".
		if (Character.isDigit(s.charAt(s.length() - 1)))
			n = "000000" + s;

		return n.substring(n.length() - 6) + " " + pz[iFnr % 17];
	}

	/**
	 *  format input FNr
	 * @param eFnr eFnr from user !!
	 * @return formated eFnr
	 */

	public static String formatFnr(String eFnr)
	{
		//		FNr without or with parity
		String n;
		String s = eFnr.trim();

		if (Character.isDigit(s.charAt(s.length() - 1)))
		{
			//	FNr without parity
			n = "000000" + s;
		} else
		{
			//  Fnr with parity
			n = "000000" + s.substring(0, s.length() - 1).trim();
		}
		// Keeps only the last 6 characters, so longer input is cut from the left.
		return n.substring(n.length() - 6);
	}
	/**
	 *  get Az parity
	 * @param az AZ as number
	 * @return parity of the AZ, or ' ' if az is not a number
	 */
	public static char getAzPrz(String az)
	{
		if (StringUtil.isNumber(az))
		{
			int iaz = (int) (Long.parseLong(az.trim()) % 17);
			return pz[iaz];
		}
		return ' ';
	}
	
	/**
	 * check FR
	 * @param fr fr in format ggg hhh Fr nnnnn/jj p
	 * @return true if parity of fr is correct
	 */
	public static boolean checkFr(String fr)
	{
		boolean ok = false;
		if (fr != null)
		{
			int fr_Kennung_Pos = fr.indexOf(" Fr " );
			int Trennstrich_Pos = fr.indexOf("/");

			if((fr_Kennung_Pos != -1) && (Trennstrich_Pos != -1))
			{
				try
				{
					/**
					 * genau vier Leerzeichen erwartet
					 */
					int cnt = 0;
					for (int i = 0; i < fr.length(); i++)
					{
						if (fr.substring(i, (i +1)).equals(" "))
							cnt++;
					}
					if (cnt != 4)
					{
						return ok;
					}

					String z1 = fr.substring(0, 3);
					String z2 = fr.substring(4, fr_Kennung_Pos);
					String z3 = fr.substring(fr_Kennung_Pos+ 4, Trennstrich_Pos);
					String z4 = fr.substring(Trennstrich_Pos+ 1, Trennstrich_Pos+ 3);
					char prz = fr.charAt(fr.length()-1);

					z2 = StringUtil.padLeft(z2, 3, '0');
					z3 = StringUtil.padLeft(z3, 5, '0');

					// Reassembled in the 13-digit order ggg hhh jj nnnnn plus check character, the
					// same layout the formatFR methods read. checkAz only succeeds if this comes
					// to 14 characters.
					String z =  z1 + z2 + z4 + z3 + prz;

					ok = checkAz(z);
				}
				catch(IndexOutOfBoundsException e)
				{
					return ok;
				}
			}
		}

		return ok;
	}
	
	public static String formatFR(String fr)
	{
		// 13-digit layout: 3-6 court part, 6-8 year, 8-13 number. Leading zeros are dropped for
		// display, and the check character is taken from the whole 13-digit value.
		if ((fr != null) && (fr.length() == 13) && (StringUtil.isNumber(fr)))
		{
			StringBuffer tmp = new StringBuffer();
			tmp.append(StringUtil.trimLeft(fr.substring(3, 6), '0'));
			tmp.append(" Fr ");
			tmp.append(StringUtil.trimLeft(fr.substring(8, 13), '0'));
			tmp.append("/");
			tmp.append(fr.substring(6, 8));
			tmp.append(" ");
			long num = Long.parseLong(fr);
			tmp.append(pz[(int) (num % 17)]);
			return tmp.toString();
		}
		return fr;
	}
	
	
	public static String formatAz(String az)
	{
		if ((az != null) && (az.length() == 13) && (StringUtil.isNumber(az)))
		{
			StringBuffer tmp = new StringBuffer();
			tmp.append(StringUtil.trimLeft(az.substring(8, 13), '0'));
			tmp.append("/");
			tmp.append(az.substring(6, 8));
			tmp.append(" ");
			long num = Long.parseLong(az);
			tmp.append(pz[(int) (num % 17)]);
			return tmp.toString();
		}
		return az;
	}
	
	public static String formatFRfuerAuszug(String fr)
	{
		if ((fr != null) && (fr.length() == 13) && (StringUtil.isNumber(fr)))
		{
			StringBuffer tmp = new StringBuffer();
			tmp.append(StringUtil.padLeft(StringUtil.trimLeft(fr.substring(3, 6), '0'),3)); 
			tmp.append(" Fr ");
			tmp.append(StringUtil.padLeft(StringUtil.trimLeft(fr.substring(8, 13), '0'),5));
			tmp.append("/");
			tmp.append(fr.substring(6, 8));
			tmp.append(" ");
			long num = Long.parseLong(fr);
			tmp.append(pz[(int) (num % 17)]);
			return tmp.toString();
		}
		return fr;
	}
	
	public static String formatFRfuerGreg(String fr)
	{
		if ((fr != null) && (fr.length() == 13) && (StringUtil.isNumber(fr)))
		{
			StringBuffer tmp = new StringBuffer();
			tmp.append(fr.substring(0, 3));
			tmp.append(" ");
			tmp.append(fr.substring(3, 6));
			tmp.append(" Fr ");
			tmp.append(StringUtil.padLeft(StringUtil.trimLeft(fr.substring(8, 13), '0'),5));
			tmp.append("/");
			tmp.append(fr.substring(6, 8));
			tmp.append(" ");
			long num = Long.parseLong(fr);
			tmp.append(pz[(int) (num % 17)]);
			return tmp.toString();
		}
		return fr;
	}

	public static String formatFRfuerNgf(String fr)
	{
		if ((fr != null) && (fr.length() == 13) && (StringUtil.isNumber(fr)))
		{
			StringBuffer tmp = new StringBuffer();
			tmp.append(fr.substring(0, 3));
			tmp.append(" ");
			tmp.append(fr.substring(3, 6));
			tmp.append(" Fr ");
			tmp.append(StringUtil.trimLeft(fr.substring(8, 13), '0'));
			tmp.append("/");
			tmp.append(fr.substring(6, 8));
			tmp.append(" ");
			long num = Long.parseLong(fr);
			tmp.append(pz[(int) (num % 17)]);
			return tmp.toString();
		}
		return fr;
	}
	
	/**
	 * Produces the 13-digit layout read by the formatFR methods, with ha(3) ga(3) jahr(2) fr(5).
	 */
	public static String formatFRfuerDB(Integer ha, Integer ga, Integer fr, Integer jahr)
	{
		String has = ha.toString();
		String gas = ga.toString();
		String frs = fr.toString();
		String jahrs = jahr.toString();
		
		StringBuffer tmp = new StringBuffer();
		tmp.append(StringUtil.padLeft(has,3, '0'));
		tmp.append(StringUtil.padLeft(gas,3, '0'));
		tmp.append(StringUtil.padLeft(jahrs,2, '0'));
		tmp.append(StringUtil.padLeft(frs,5, '0'));
		return tmp.toString();
	}
	
	public static String formatFRfuerPost(String az)
	{
		
		if ((az != null) && (az.length() == 13) && (StringUtil.isNumber(az)))
		{
			StringBuffer tmp = new StringBuffer();
			tmp.append(StringUtil.padLeft(StringUtil.trimLeft(az.substring(3, 6), '0'),3)); 
			tmp.append(" Fr ");
			tmp.append(StringUtil.trimLeft(az.substring(8, 13), '0'));
			tmp.append("/");
			tmp.append(az.substring(6, 8));
			tmp.append(" ");
			long num = Long.parseLong(az);
			tmp.append(pz[(int) (num % 17)]);
			// The whole text is left-padded to 17 characters.
			return StringUtil.padLeft(tmp.toString(), 17);
		}		
		return az;
	}

	/**
	 * Prüft, ob eine GerichtsFNr zulässig ist 
	 * letzte Stelle keine Ziffer
	 * vorletzte Stelle muss Leerstelle sein
	 * @param eFnr FNr mit Parity, z.B. 500 m
	 * @return true wenn fnr gut 
	 */
	public static boolean checkFnrForLink(String eFnr)
	{
		//		FNr without or with parity
		if ( (eFnr==null) || (eFnr.trim().equals("")))
			return false;

		String s = eFnr.trim();
		String fnr = s;
		if (Character.isDigit(fnr.charAt(fnr.length() - 1)))
		{
			//	FNr without parity
			return false;
		} 

		//	Fnr with parity 
		String onlyNum = fnr.substring(0, fnr.length() -1);
		if (onlyNum.length() == 0)
			return false;
		// Exactly one space must separate the number from the letter. Extra spaces before it are
		// removed by the trim below.
		char trennchar = onlyNum.charAt(onlyNum.length() -1);
		if (trennchar!=' ')
			return false;

		//Ab hier gehts ohne Parity weiter
		onlyNum = onlyNum.trim();

		//Das Format stimmt mal;
		//Jetzt muss nur noch kontrolliert werden, ob wirklich eine Zahl dahinter ist und die Lange <= 6
		if (onlyNum.length()>6 || onlyNum.length()==0)
		{
			return false;
		}
		for (int i =0 ; i< onlyNum.length();i++)
		{
			char c =  onlyNum.charAt(i);
			if (!Character.isDigit(c))
			{
				return false;
			}
		}

		//Immmer noch hier: assume ok
		return true;
	}


	/**
	 *  format input FNr für Verwendung in JS
	 * @param eFnr eFnr from user, with or without parity
	 * @return formated eFnr
	 */
	public static String formatFnrForJS(String eFnr)
	{

		if ((eFnr == null) || (eFnr.trim().equals("")))
			return null;

		String s = eFnr.trim();
		String fnr = s;

		String result;
		if (Character.isDigit(fnr.charAt(fnr.length() - 1)))
		{
			//	FNr without parity
			StringBuffer result1 = new StringBuffer();

			for (int i = 0; i < fnr.length(); i++)
			{
				char c = fnr.charAt(i);
				result1.append(c);
			}
			result = result1.toString();
			// Without a check character, one is computed. Non-numeric input throws
			// NumberFormatException.
			result = getFnrAnz(result);
			return result;
		} else
		{


			String onlyNum = fnr.substring(0, fnr.length() -1).trim();
			StringBuffer result1 = new StringBuffer();
			
			for (int i = 0; i <onlyNum.length(); i++)
			{
				char c = fnr.charAt(i);
				
				result1.append(c);
			}

			// An existing check character is copied as given, not verified.
			result = result1.toString()+" "+fnr.substring(fnr.length() -1);
			return result;
		}
	}
	
    public static String getZeitPrz(String datum, String zeit)
    {
    	return getZeitPrz(datum, zeit, "0");
    }

    /**
     * Gibt zu einem Zeitstempel (Form datum8 und zeit8) die Prüfziffer zurück
     * @param datum08 Datum, 8 Stellen
     * @param zeit08 Zeit, 8 Stellen
     * @param zeilen Anzahl Zeilen
     * @return Prüfziffer
     */
    public static String getZeitPrz(String datum08, String zeit08, String zeilen)
    {
    	// Date and time are right-padded with '0' or cut to 8 characters before they are summed.
    	if(datum08.length() < 8 )
    		datum08 = StringUtil.padRight(datum08, 8, '0');
    	if(datum08.length() > 8 )
    		datum08 = datum08.substring(0,8);
    	
    	if(zeit08.length() < 8 )
    		zeit08 = StringUtil.padRight(zeit08, 8, '0');
    	if(zeit08.length() > 8 )
    		zeit08 = zeit08.substring(0,8);
    	
    	// An empty or non-numeric line count counts as 0.
    	if(StringUtil.isGoodString(zeilen))
    	{
    		if(! StringUtil.isNumber(zeilen))
    			zeilen= "0";    			
    	}
    	else zeilen = "0";
    	
    	
    	
        String prz = "0";        
        
        
        String a = "         ";
        try {
           BigDecimal bd = new BigDecimal(datum08).add(new BigDecimal(zeit08)).add(new BigDecimal(zeilen));
        	// Square root of datum + zeit + zeilen; only its fractional part is used. For a sum of
        	// 100 the root is 10.0, the fraction string is "0.0", and the result is "0".
        	Double e =  new Double( Math.pow(bd.doubleValue(), 0.5)); 
           //Wir brauchen nur den Nachkommawert
           a = new Double(e - e.intValue()).toString();
           
        }catch(Exception e) {
       
        }
        
        //Vom Nachkommawert brauchen wir nur die dritte Stelle nach dem Komma
        if (a.length()>4){
        	
           // Double.toString of the fraction gives "0." followed by digits, so index 4 is the
           // third digit after the point. For a fraction of 0.12345 this yields '3'.
           prz = a.substring(4,5);
           
       }else {
           prz = "0";
       }
    	
    	return prz;
    }

	

}
