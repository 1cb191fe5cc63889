/*
 * Finds an enum constant by its numeric ID through reflection, calling each constant's public
 * no-argument getID method and comparing the Integer it returns.
 */
package com.bosch.vcmm.measurement.impl;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.EnumSet;

public class EnumUtil {
    /**
     * Returns the constant of the given enum whose getID() equals id, or null
     * if none matches.
     */
    public static Object getEnum(Class enumClass, int id) {
        Object result = null;
        Method getIdMethod = null;
        try {
            // getMethod finds only public methods, so an enum without a public getID leads to the
            // null return below.
            getIdMethod = enumClass.getMethod("getID");
        } catch (NoSuchMethodException e1) {
            System.out.println("Exception occured while  Calling EnumUtil" + e1);
        } catch (SecurityException e1) {
            System.out.println("Exception occured while  Calling EnumUtil" + e1);
        }
        if (getIdMethod == null) {
            return result;
        }
        // EnumSet.allOf walks the constants in declaration order, so when two constants share an
        // ID, the first one declared wins.
        for (Object c : EnumSet.allOf(enumClass)) {
            int constantId;
            try {
                // An exception from one constant's getID is printed, and the loop moves on to the
                // next constant.
                constantId = (Integer) getIdMethod.invoke(c);

                if (constantId == id) {
                    result = c;
                    break;
                }
            } catch (SecurityException e) {
                System.out.println("Exception occured while  Calling EnumUtil" + e);
            } catch (IllegalAccessException e) {
                System.out.println("Exception occured while  Calling EnumUtil" + e);
            } catch (IllegalArgumentException e) {
                System.out.println("Exception occured while  Calling EnumUtil" + e);
            } catch (InvocationTargetException e) {
                System.out.println("Exception occured while  Calling EnumUtil" + e);
            }
        }

        return result;
    }
}
