/*
 * Static helpers that translate between small 1-based int codes and fixed names or numbers.
 * Lookups by code go through toOrdinal, which rejects zero with a NullPointerException and
 * subtracts one so each switch indexes from 0. Any code outside a table's range falls to a default
 * that also throws NullPointerException. Parsers go the other way, matching exact, case-sensitive
 * names to codes and throwing IllegalArgumentException for anything else.
 */
package com.alibaba.android.arouter.facade.enums;

public class EnumTables {
	
	/**
	 * Returns a clone, so a caller that writes into the result cannot change the shared cache;
	 * each call gives a fresh {1, 2, 3}.
	 */
	public static int[] copyValues(){
		return getValuesCache().clone();
	}
	
	public static int compactionFromName(String name){
		return parseCompaction(name);
	}
	
	public static String protoNameOf(int constant){
		return protoName(constant);
	}
	
	public static String tagNameOf(int constant){
		return tagName(constant);
	}
	
	public static int protoCodeOf(int constant){
		return protoCode(constant);
	}
	
	public static String educationNameOf(int constant){
		return educationName(constant);
	}
	
	/**
	 * Null returns 0 before parseMethod could throw NullPointerException. An unknown or wrongly
	 * cased name such as "get" throws IllegalArgumentException, which is caught and also gives 0,
	 * so 0 means no match while valid names give 1 to 18.
	 */
	public static int parseMethodOrZero(String value){
		if(value == null)
			return 0;
			
		try{
			return parseMethodOrThrow(value);
		}catch(IllegalArgumentException e){
			return 0;
		}
	}
	
	public static int parseMethodOrThrow(String name){
		return parseMethod(name);
	}

    /**
     * Filled on the first getValuesCache call and shared by all later callers.
     */
    public static int[] valuesCache;
    public static int[] arrayA;
    public static int[] arrayUpperA;
    public static int[] arrayUpperB;
    public static int[] arrayC;
    public static int[] arrayUpperC;
    public static int[] arrayD;
    public static int[] arrayUpperD;
    public static int[] arrayE;
    public static int[] arrayUpperE;
    public static int[] arrayF;
    public static int[] arrayUpperF;
    public static int[] arrayG;
    public static int[] arrayUpperG;
    public static int[] arrayH;
    public static int[] arrayUpperH;
    public static int[] arrayI;
    public static int[] arrayUpperI;
    public static int[] arrayJ;
    public static int[] arrayUpperJ;
    public static int[] arrayK;
    public static int[] arrayUpperK;
    public static int[] arrayL;
    public static int[] arrayUpperL;
    public static int[] arrayM;
    public static int[] arrayUpperM;
    public static int[] arrayN;
    public static int[] arrayUpperN;
    public static int[] arrayO;
    public static int[] arrayUpperO;
    public static int[] arrayP;
    public static int[] arrayQ;
    public static int[] arrayR;
    public static int[] arrayS;
    public static int[] arrayT;
    public static int[] arrayU;
    public static int[] arrayV;
    public static int[] arrayW;
    public static int[] arrayX;
    public static int[] arrayY;
    public static int[] arrayZ;

    // Returns the array {1, 2, ..., size}
    public static int[] createArray(final int size)
    {
        final int[] result = new int[size];
        for(int i = 0; i < result.length; i++) {
            result[i] = i + 1;
        }
        return result;
    }

    public static void checkNotZero(final int value)
    {
        // Zero is the only value rejected; throw null raises a NullPointerException, so callers
        // see that type rather than IllegalArgumentException.
        if(value == 0) throw null;
    }

    public static boolean matches(final int value, final int constant)
    {
        checkNotZero(value);
        return value == constant;
    }

    public static int toOrdinal(final int value)
    {
        checkNotZero(value);
        // Code 1 becomes index 0 and code 3 becomes 2. Negative codes pass through, so -1 becomes
        // -2 and then reaches a switch default.
        return value - 1;
    }

    /**
     * Synchronized so that two threads racing on the first call cannot each build and publish a
     * separate array.
     */
    public static synchronized int[] getValuesCache()
    {
        if(valuesCache == null)
        {
            valuesCache = createArray(3);
        }
        return valuesCache;
    }

    public static int parseCompaction(String name)
    {
        java.util.Objects.requireNonNull(name, "Name is null");
        // Matching is exact and case sensitive, so "auto" fails; codes run 1 to 4 in the order
        // tested.
        if(name.equals("AUTO")) return 1;
        if(name.equals("TEXT")) return 2;
        if(name.equals("BYTE")) return 3;
        if(name.equals("NUMERIC")) return 4;

        throw new IllegalArgumentException("No enum constant com.google.zxing.pdf417.encoder.Compaction." + name);
    }

    /**
     * protoName(2) takes index 1 and returns "proto2"; any code above 3 reaches the default and
     * throws.
     */
    public static String protoName(int constant)
    {
        switch (toOrdinal(constant))
        {
            case 0: return "unknown";
            case 1: return "proto2";
            case 2: return "proto3";
            default: throw null;
        }
    }

    public static String tagName(int constant)
    {
        switch (toOrdinal(constant))
        {
            case 0: return "tag_integer";
            case 1: return "tag_set";
            case 2: return "tag_boolean";
            case 3: return "tag_long";
            case 4: return "tag_float";
            case 5: return "tag_string";
            default: throw null;
        }
    }

    /**
     * Codes 1 to 5 map to themselves, but code 6 (index 5) maps to 7.
     */
    public static int protoCode(int constant)
    {
        switch (toOrdinal(constant))
        {
            case 0:  return 1;
            case 1:  return 2;
            case 2:  return 3;
            case 3:  return 4;
            case 4:  return 5;
            case 5:  return 7;
            default: throw null;
        }
    }

    /**
     * Six fixed labels for codes 1 to 6; zero throws NullPointerException.
     */
    public static String educationName(int constant)
    {
        checkNotZero(constant);
        switch (toOrdinal(constant))
        {
            case 0: return "小学";
            case 1: return "初中";
            case 2: return "高中";
            case 3: return "本科";
            case 4: return "硕士";
            case 5: return "博士";
            default: throw null;
        }
    }

    /**
     * widthFor(3) gives index 2 and returns 320; codes 1 and 2 give 100 and 180.
     */
    public static int widthFor(int constant)
    {
        checkNotZero(constant);
        switch (toOrdinal(constant))
        {
            case 0: return 100;
            case 1: return 180;
            case 2: return 320;
            default: throw null;
        }
    }

    /**
     * Eighteen exact uppercase names map to 1 to 18 in the order tested. Null throws
     * NullPointerException with the message "Name is null".
     */
    public static int parseMethod(String name)
    {
        java.util.Objects.requireNonNull(name, "Name is null");
        if (name.equals("GET")) return  1;
        if (name.equals("PUT")) return  2;
        if (name.equals("POST")) return  3;
        if (name.equals("DELETE")) return  4;
        if (name.equals("HEAD")) return  5;
        if (name.equals("OPTIONS")) return  6;
        if (name.equals("TRACE")) return  7;
        if (name.equals("CONNECT")) return  8;
        if (name.equals("PATCH")) return  9;
        if (name.equals("PROPFIND")) return  10;
        if (name.equals("PROPPATCH")) return  11;
        if (name.equals("MKCOL")) return  12;
        if (name.equals("MOVE")) return  13;
        if (name.equals("COPY")) return  14;
        if (name.equals("LOCK")) return  15;
        if (name.equals("UNLOCK")) return  16;
        if (name.equals("NOTIFY")) return  17;
        if (name.equals("SUBSCRIBE")) return  18;

        throw new IllegalArgumentException("No enum constant org.nanohttpd.protocols.http.request.Method." + name);
    }
}
