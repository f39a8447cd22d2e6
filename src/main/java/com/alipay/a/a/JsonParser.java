package com.alipay.a.a;

import com.alipay.sdk.m.e.a;
import com.alipay.sdk.m.e.b;
import com.alipay.sdk.m.e.c;
import com.alipay.sdk.m.e.d;
import com.alipay.sdk.m.e.g;
import com.alipay.sdk.m.e.h;
import com.alipay.sdk.m.e.i;
import com.alipay.sdk.m.e.k;
import com.alipay.sdk.m.e.l;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Converts JSON text or parsed JSON values into objects of a requested type.
 */
public final class JsonParser {
    /**
     * Order matters: the first converter that accepts the type and gives a non-null result wins,
     * so earlier entries take precedence.
     */
    static List<i> captureImagePath = new ArrayList<i>();
    static {
    	captureImagePath.add(new l());
        captureImagePath.add(new d());
        captureImagePath.add(new c());
        captureImagePath.add(new h());
        
        captureImagePath.add(new k());
        captureImagePath.add(new b());
        
        captureImagePath.add(new a());
        captureImagePath.add(new g());
    }
    
    // Returns the first non-null result of a converter that accepts the raw class of the type
    @SuppressWarnings("unchecked")
    public static final <T> T parseObject(Object object, Type type) {
        for ( i converter : captureImagePath) {
            if(converter.a(com.alipay.sdk.m.f.a.a(type))){
                Object value = converter.a(object, type);
                if(value != null)
                    return (T) value;
            }
        }
        // Returns null when no converter accepts the type or every accepting one returns null.
        return null;
    }
    
    // Text in brackets or braces is parsed as a JSON array or object first
    public static final Object parse(String input, Type type){
    	// Null or empty input returns null. Whitespace-only input passes this check and continues
    	// as "" after trimming.
    	if(input == null || input.length() == 0)
    		return null;
    	
    	input = input.trim();
    	
    	Object object;
    	
    	// Detection runs after trimming, so " [1] " parses as an array. Text like "[abc" matches
    	// neither branch and is passed on as a plain string.
    	if(input.startsWith("[")&&input.endsWith("]"))
    		object = new org.json.alipay.a(input);
    	else if(input.startsWith("{")&&input.endsWith("}"))
    		object = new org.json.alipay.b(input);
    	else
    		object = input;
    	
    	return parseObject( object, type);
    }
}
