/*
 * Small reflection and arithmetic helpers: null-tolerant Long addition, instantiation by class
 * with an interface-name rewrite, and an unchecked cast used by that instantiation.
 */
package com.sydetec.util;

public class Instances {

	/**
	 * Null operands count as 0, so addLongs(null, 5L) returns 5.
	 */
	public static Long addLongs(Long a, Long b){
        a = (a==null)?0L:a;
        b = (b==null)?0L:b;
        Long c = a + b;
        return c;
    }

    @SuppressWarnings("unchecked")
    public static <T> T newInstanceOf(Class<?> clazz)  {
        try{
            if (clazz.isInterface()){
                String className = clazz.getName(); // the simple name carries a one-letter prefix that is dropped
                int lastDot = className.lastIndexOf('.');
                if (lastDot>0) {
                    String pack = className.substring(0,lastDot);
                    // Drops the first character after the last dot: interface a.b.IWidget loads
                    // class a.b.Widget.
                    String name = className.substring(lastDot + 2);
                    clazz= (Class<T>)Class.forName(pack+"."+name);
                }
            }

            // Needs an accessible no-argument constructor; checked failures are rethrown as
            // RuntimeException.
            return cast(clazz.newInstance());
        }catch(ClassNotFoundException ex){
            throw new RuntimeException(ex);
        }catch(InstantiationException ex){
            throw new RuntimeException(ex);
        }catch(IllegalAccessException ex){
            throw new RuntimeException(ex);
        }
    }

    @SuppressWarnings("unchecked")
    static public <V> V cast(Object obj) {
            return (V) obj;
    }

}
