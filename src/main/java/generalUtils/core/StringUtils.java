/*
 * String helpers. removeAccents folds Vietnamese accented letters to plain ASCII through the
 * stripAccent lookup. Two methods cut out the outermost brace or bracket span. toRoman formats 1
 * to 10 as Roman numerals.
 */
package generalUtils.core;

public class StringUtils {


	private static char stripAccent(char sourceCharc){
		char aChars[] = {'à','á','ạ','ả','ã','â','ầ','ấ','ậ','ẩ','ẫ','ă','ằ','ắ','ặ','ẳ','ẵ'};
		String a = new String(aChars, 0, aChars.length);
		char eChars[] = {'ê','ề','ế','ệ','ể','ễ','è','é','ẹ','ẻ','ẽ'};
		String e= new String(eChars, 0, eChars.length);
		char iChars[] = {'ì','í','ị','ỉ','ĩ'};
		String i= new String(iChars, 0, iChars.length);
		char oChars[] = {'ò','ó','ọ','ỏ','õ','ô','ồ','ố','ộ','ổ','ỗ','ơ','ờ','ớ','ợ','ở','ỡ'};
		String o = new String(oChars, 0, oChars.length);
		char uChars[] = {'ù','ú','ụ','ủ','ũ','ư','ừ','ứ','ự','ử','ữ'};
		String u= new String(uChars, 0, uChars.length);
		char yChars[] = {'ỳ','ý','ỵ','ỷ','ỹ'};
		String y= new String(yChars, 0, yChars.length);
		char dChars[] = {'đ',' '};
		String d= new String(dChars, 0, dChars.length);
		// The concatenation order sets the index ranges tested below: a 0–16, e 17–27, i 28–32, o
		// 33–49, u 50–60, y 61–65, đ 66, space 67.
		String lookup =a+e+i+ o+u+y+d;
		int lookupLength =lookup.length();
		if (sourceCharc==' '){
			return ' ';
		}
		// Only lowercase letters are listed, which is why removeAccents lowercases its input
		// first.
		for (int index =0;index<lookupLength;index++){
			if (lookup.charAt(index)==sourceCharc){
				if (index>66 || index<0 ) return sourceCharc;
				if (index==66)	return 'd';
				if (index>=0 && index<=16)	return 'a';
				if (index>=17 && index<=27)	return 'e';
				if (index>=28 && index<=32)	return 'i';
				if (index>=33 && index<=49)	return 'o';
				if (index>=50 && index<=60)	return 'u';
				if (index>=61 && index<=65)	return 'y';
			}
		}

		return sourceCharc;
	}

	/**
	 * Example: "Đà Nẵng!" lowercases to "đà nẵng!" and becomes "da nang!". Listed letters are
	 * mapped, characters up to 255 such as '!' stay, and unlisted characters above 255 are
	 * deleted.
	 */
	public static String removeAccents(String input) {
		if(null==input)
			return null;
		StringBuilder sb = new StringBuilder(input.toLowerCase());
		for (int i = 0; i< sb.length(); i++)
		{
			char curr =sb.charAt(i);
			if(curr>='a'&&curr<='z'){
				continue;
			}

			char c = stripAccent(curr);
			if(c> 255){
				sb=sb.deleteCharAt(i);
				// the next character has moved to index i
				i--;
				continue;
			}
			if(curr!=' ')
				sb.setCharAt(i, c);
		}
		return sb.toString();
	}

	public static String substringBetweenBraces(String data){
		// Takes the span from the first '{' to the last '}' inclusive, e.g. "x{a{b}}y" gives
		// "{a{b}}". With no '{' the index is -1 and substring throws.
		int openIndex = data.indexOf("{");
		int closeIndex = data.lastIndexOf("}");
		return data.substring(openIndex, closeIndex + 1);
	}

	public static String substringBetweenBrackets(String data){
		int openIndex = data.indexOf("[");
		int closeIndex = data.lastIndexOf("]");
		return data.substring(openIndex, closeIndex + 1);
	}

	static public String toRoman(int number) {
		String result = "";
		switch(number){
			case 1:
				result = "I";
				break;
			case 2:
				result = "II";
				break;
			case 3:
				result = "III";
				break;
			case 4:
				result = "IV";
				break;
			case 5:
				result = "V";
				break;
			case 6:
				result = "VI";
				break;
			case 7:
				result = "VII";
				break;
			case 8:
				result = "VIII";
				break;
			case 9:
				result = "IX";
				break;
			case 10:
				result = "X";
				break;
			default:
				// Any number outside 1–10, including 0 and negatives, comes back as its decimal
				// digits.
				result = number+"";
				break;
		}
		return result;
	}
}
