package com.lj250.bt.utils;

/**
 * Helper functions for comparing objects.
 */
public class ObjectUtils {
    /**
     * Prevent this class from being instantiated; it simply is a container for static methods.
     */
    private ObjectUtils() {
        throw new AssertionError();
    }


    /**
     * Compares two objects that implement {@link Comparable} for order in the same way as
     * {@link Comparable#compareTo(Object)}. The difference is that this method is null-safe and considers
     * <code>null</code> to be less than any non-<code>null</code> object.
     *
     * @param comparable1 comparable object 1
     * @param comparable2 comparable object 2
     * @return if the arguments have the same order, or are both <code>null</code>, <code>0</code> is returned; if
     * <code>comparable1</code> follows, <code>+1</code> is returned; if <code>comparable1</code> precedes,
     * <code>-1</code> is returned
     */
    public static <V> int compareNullSafe( V comparable1, V comparable2 ) {
        int result;

        // Null sorts before every non-null value, and two nulls compare equal.
        if ( comparable1 == null ) {
            result = ( comparable2 == null ) ? 0 : -1;
        } else if ( comparable2 == null ) {
            result = 1;
        } else {
            // A non-null value that is not Comparable fails here with ClassCastException. The
            // result is whatever compareTo returns, so callers should test only its sign.
            @SuppressWarnings("unchecked")
            Comparable comparable1c = (Comparable) comparable1;
            result = comparable1c.compareTo( comparable2 );
        }

        return result;
    }


    /**
     * Checks whether two objects are equal according to the result of the call <code>obj1.equals(obj2)</code> with
     * handling for a <code>null</code> value. The objects are equal if both are <code>null</code>, or both are
     * non-<code>null</code> and have equal values as so defined.
     *
     * @param obj1 the first object
     * @param obj2 the second object
     * @return <code>true</code> if the values are equal, <code>false</code> otherwise
     */
    public static boolean equalsNullSafe( Object obj1, Object obj2 ) {
        // The identity check comes first, so one instance always equals itself whatever its equals
        // method says; two nulls are equal.
        boolean result = ( obj1 == obj2 ) || ( ( obj1 == null ) ? ( obj2 == null ) : obj1.equals( obj2 ) );
        return result;
    }


    /**
     * Returns a string representation of the object passed, or an empty string if the object is <code>null</code>.
     *
     * @param o an object, possibly <code>null</code>
     * @return a <code>String</code>, possibly empty
     */
    public static String toStringOrEmpty( Object o ) {
        String result;

        // Null maps to "", so callers cannot tell null apart from an empty string.
        if ( o == null ) {
            result = "";
        } else if ( o instanceof String ) {
            result = (String) o;
        } else {
            result = o.toString();
        }

        return result;
    }


    /**
     * Converts an array of boxed (i.e. {@link Integer}) values into an array of primitive values
     *
     * @param source a source array
     * @return a new array with the converted values
     */
    public static int[] toPrimitiveIntArray( Integer[] source ) {
        int[] result = new int[source.length];
        for ( int i = 0; i < source.length; i++ ) {
            // A null element throws NullPointerException when it is unboxed.
            result[i] = source[i];
        }

        return result;
    }


    /**
     * Converts an array of primitive int values into an array of boxed values
     *
     * @param source a source array
     * @return a new array with the converted values
     */
    public static Integer[] toBoxedIntArray( int[] source ) {
        // Empty input gives an empty array, and the source is not modified.
        Integer[] result = new Integer[source.length];
        for ( int i = 0; i < source.length; i++ ) {
            result[i] = source[i];
        }

        return result;
    }


    /**
     * Converts an array of boxed (i.e. {@link Long}) values into an array of primitive values
     *
     * @param source a source array
     * @return a new array with the converted values
     */
    public static long[] toPrimitiveLongArray( Long[] source ) {
        long[] result = new long[source.length];
        for ( int i = 0; i < source.length; i++ ) {
            // As with ints, a null element throws NullPointerException when it is unboxed.
            result[i] = source[i];
        }

        return result;
    }


    /**
     * Converts an array of primitive long values into an array of boxed values
     *
     * @param source a source array
     * @return a new array with the converted values
     */
    public static Long[] toBoxedLongArray( long[] source ) {
        Long[] result = new Long[source.length];
        for ( int i = 0; i < source.length; i++ ) {
            result[i] = source[i];
        }

        return result;
    }
}
