/*
 * Turns a Java value into JSON text in two steps. convertForJson hands the value to the
 * serializers in the static list and keeps the first non-null result. toJson then formats that
 * converted result according to its runtime type: a Collection result is cast to List and written
 * as a JSON array, and a Map result is written as a JSON object. A null input returns null, and a
 * result that matches none of the checks throws IllegalArgumentException.
 */
package com.alipay.a.a;

import com.alipay.sdk.m.e.a;
import com.alipay.sdk.m.e.b;
import com.alipay.sdk.m.e.c;
import com.alipay.sdk.m.e.d;
import com.alipay.sdk.m.e.g;
import com.alipay.sdk.m.e.h;
import com.alipay.sdk.m.e.j;
import com.alipay.sdk.m.e.l;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class JsonSerializer {
	/**
	 * Order matters, because the first serializer that accepts a class and returns non-null wins
	 * over those listed after it.
	 */
	private static List<j> captureImagePath = new ArrayList<j>();
    
    static {
    	captureImagePath.add(new l());
    	captureImagePath.add(new d());
    	captureImagePath.add(new c());
    	captureImagePath.add(new h());
    	
    	captureImagePath.add(new b());
    	captureImagePath.add(new a());
    	captureImagePath.add(new g());
    }
    
    public static String toJson(Object value) {
    	if(value == null)
    		return null;
    	
    	value = convertForJson(value);
    	
    	if(com.alipay.sdk.m.f.a.a(value.getClass())){
    		return org.json.alipay.b.c(value.toString());
    	}
    	
    	if(Collection.class.isAssignableFrom(value.getClass())){
    		List<?> list = (List<?>) value;
    		return new org.json.alipay.a(list).toString();
    	}
    	
        if(Map.class.isAssignableFrom(value.getClass())){
        	@SuppressWarnings("rawtypes")
			Map map = (Map) value;
        	return new org.json.alipay.b(map).toString();
        }
        throw new IllegalArgumentException("Unsupported Class : "+value.getClass());
    }
    
    // Returns the first non-null result of a serializer that accepts the value's class
    public static Object convertForJson(Object value) {
    	if(value == null)
    		return null;
    	
        for ( j serializer : captureImagePath) {
            if(serializer.a(value.getClass())){
                Object v = serializer.a(value);
                if(v != null)
                    return v;
            }
        }
        // Reached when no serializer accepts the class, or when every serializer that accepts it
        // returns null.
        throw new IllegalArgumentException("Unsupported Class : "+value.getClass());
    }
}
