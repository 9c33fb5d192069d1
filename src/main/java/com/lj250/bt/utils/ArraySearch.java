package com.lj250.bt.utils;

/**
 * Search functions for arrays that need wrap-around behaviour.
 */
public class ArraySearch {
    /**
     * Prevent this class from being instantiated; it simply is a container for static methods.
     */
    private ArraySearch() {
        throw new AssertionError();
    }


    /**
     * Finds the previous value in the source array, relative to the target, with the option of wrap-around. Since the
     * source array is of type int (which cannot hold the <code>null</code> value), the corresponding default value must
     * be provided.
     *
     * @param source the source array
     * @param target the target value
     * @param defaultValue the default value, as an int
     * @param wrapWhenAtFront if <code>true</code>, the search wraps at the front of the array, returning the last
     * element
     * @return the previous value, or <code>defaultValue</code> if the target does not appear, or it is the first element
     * and <code>wrapWhenAtFront</code> is <code>false</code>
     * @throws IllegalArgumentException if the source list is empty
     */
    public static int findPreviousInt( int[] source, int target, int defaultValue, boolean wrapWhenAtFront ) {
        // An empty array throws here, while the generic findPrevious returns the default instead.
        if ( source.length == 0 ) {
            throw new IllegalArgumentException( "The length of source array must be greater than 0." );
        }

        // Boxing lets the generic search do the work. The target and default are boxed too, so
        // unboxing the result never meets null.
        Integer[] boxedSource = ObjectUtils.toBoxedIntArray( source );
        Integer result = ArraySearch.findPrevious( boxedSource, target, defaultValue, wrapWhenAtFront );
        return result;
    }


    /**
     * Finds the previous value in the source array, relative to the target, with the option of wrap-around. Since the
     * source array is of type long (which cannot hold the <code>null</code> value), the corresponding default value must
     * be provided.
     *
     * @param source the source array
     * @param target the target value
     * @param defaultValue the default value, as a long
     * @param wrapWhenAtFront if <code>true</code>, the search wraps at the front of the array, returning the last
     * element
     * @return the previous value, or <code>defaultValue</code> if the target does not appear, or it is the first element
     * and <code>wrapWhenAtFront</code> is <code>false</code>
     * @throws IllegalArgumentException if the source list is empty
     */
    public static long findPreviousLong( long[] source, long target, long defaultValue, boolean wrapWhenAtFront ) {
        if ( source.length == 0 ) {
            throw new IllegalArgumentException( "The length of source array must be greater than 0." );
        }

        // Same boxing scheme as findPreviousInt, with longs.
        Long[] boxedSource = ObjectUtils.toBoxedLongArray( source );
        Long result = ArraySearch.findPrevious( boxedSource, target, defaultValue, wrapWhenAtFront );
        return result;
    }


    /**
     * Finds the previous value in the source array, relative to the target, with the option of wrap-around.
     *
     * @param source the source array in which to search
     * @param target the target value
     * @param defaultValue the default value
     * @param wrapWhenAtFront if <code>true</code>, the search wraps at the front of the array, returning the last
     * element
     * @return the previous value of <code>target</code> in the array, or the specified <code>defaultValue</code> if the
     * target does not appear, or the front of the array is reached and <code>wrapWhenAtFront</code> is
     * <code>false</code>
     */
    public static <V> V findPrevious( V[] source, V target, V defaultValue, boolean wrapWhenAtFront ) {
        // A null or empty array yields the default rather than an exception.
        if ( ArraySearch.isEmpty( source ) ) {
            return defaultValue;
        }

        // -1 marks "not found". Only the first match counts, so with duplicates the neighbour of
        // the earliest occurrence is returned.
        int targetIndex = -1;
        for ( int i = 0; i < source.length; i++ ) {
            // Matching uses equals, and a null target matches a null element.
            if ( ObjectUtils.equalsNullSafe( target, source[i] ) ) {
                targetIndex = i;
                break;
            }
        }

        if ( targetIndex == -1 ) {
            return defaultValue;
        }

        // In a one-element array the target is both first and last, so wrapping returns the target
        // itself.
        if ( targetIndex == 0 ) {
            // With source {3, 5, 7} and target 3, wrapping returns 7; without wrapping it returns
            // the default.
            return wrapWhenAtFront ? source[source.length - 1] : defaultValue;
        }

        // For {3, 5, 7} and target 7 this returns 5.
        V result = source[targetIndex - 1];
        return result;
    }


    /**
     * Finds the previous value in the source array, relative to the target, with the option of wrap-around.
     *
     * @param source the source array in which to search
     * @param target the target value
     * @param wrapWhenAtFront if <code>true</code>, the search wraps at the front of the array, returning the last
     * element
     * @return the previous value of <code>target</code> in the array, or <code>null</code> if the target does not appear
     *         or the front of the array is reached and <code>wrapWhenAtFront</code> is <code>false</code>
     */
    public static <V> V findPreviousOrNull( V[] source, V target, boolean wrapWhenAtFront ) {
        // With null as the default, a null result cannot tell "not found" apart from a null
        // element in the array.
        return ArraySearch.findPrevious( source, target, null, wrapWhenAtFront );
    }


    /**
     * Finds the next value in the source array, relative to the target, with the option of wrap-around.
     *
     * @param source the source array in which to search
     * @param target the target value
     * @param defaultValue the default value
     * @param wrapWhenAtEnd if <code>true</code>, the search wraps at the end of the array, returning the first element
     * @return the next value of <code>target</code> in the array, or the specified <code>defaultValue</code> if the
     * target does not appear, or the end of the array is reached and <code>wrapWhenAtEnd</code> is <code>false</code>
     */
    public static <V> V findNext( V[] source, V target, V defaultValue, boolean wrapWhenAtEnd ) {
        if ( ArraySearch.isEmpty( source ) ) {
            return defaultValue;
        }

        int targetIndex = -1;
        for ( int i = 0; i < source.length; i++ ) {
            // Same first-match rule as findPrevious: later duplicates of the target are ignored.
            if ( ObjectUtils.equalsNullSafe( target, source[i] ) ) {
                targetIndex = i;
                break;
            }
        }

        if ( targetIndex == -1 ) {
            return defaultValue;
        }

        if ( targetIndex == source.length - 1 ) {
            // With source {3, 5, 7} and target 7, wrapping returns 3; without wrapping it returns
            // the default.
            return wrapWhenAtEnd ? source[0] : defaultValue;
        }

        V result = source[targetIndex + 1];
        return result;
    }


    /**
     * Finds the next value in the source array, relative to the target, with the option of wrap-around.
     *
     * @param source the source array in which to search
     * @param target the target value
     * @param wrapWhenAtEnd if <code>true</code>, the search wraps at the end of the array, returning the first element
     * @return the next value of <code>target</code> in the array, or <code>null</code> if the target does not appear or
     *         the end of the array is reached and <code>wrapWhenAtEnd</code> is <code>false</code>
     */
    public static <V> V findNextOrNull( V[] source, V target, boolean wrapWhenAtEnd ) {
        return ArraySearch.findNext( source, target, null, wrapWhenAtEnd );
    }


    /**
     * Finds the next value in the source array, relative to the target, with the option of wrap-around. Since the source
     * array is of type int (which cannot hold the <code>null</code> value), the corresponding default value must be
     * provided.
     *
     * @param source the source array
     * @param target the target value
     * @param defaultValue the default value, as an int
     * @param wrapWhenAtEnd if <code>true</code>, the search wraps at the end of the array, returning the first element
     * @return the next value, or <code>defaultValue</code> if the target does not appear, or it is the last element and
     * <code>wrapWhenAtEnd</code> is <code>false</code>
     * @throws IllegalArgumentException if the source list is empty
     */
    public static int findNextInt( int[] source, int target, int defaultValue, boolean wrapWhenAtEnd ) {
        // An empty array throws here, while findNext would return the default.
        if ( source.length == 0 ) {
            throw new IllegalArgumentException( "The length of source array must be greater than 0." );
        }

        // Boxed so the generic search can be reused; the boxed default keeps the result non-null
        // for unboxing.
        Integer[] boxedSource = ObjectUtils.toBoxedIntArray( source );
        Integer result = ArraySearch.findNext( boxedSource, target, defaultValue, wrapWhenAtEnd );
        return result;
    }


    /**
     * Finds the next value in the source array, relative to the target, with the option of wrap-around. Since the source
     * array is of type long (which cannot hold the <code>null</code> value), the corresponding default value must be
     * provided.
     *
     * @param source the source array
     * @param target the target value
     * @param defaultValue the default value, as a long
     * @param wrapWhenAtEnd if <code>true</code>, the search wraps at the end of the array, returning the first element
     * @return the next value, or <code>defaultValue</code> if the target does not appear, or it is the last element and
     * <code>wrapWhenAtEnd</code> is <code>false</code>
     * @throws IllegalArgumentException if the source list is empty
     */
    public static long findNextLong( long[] source, long target, long defaultValue, boolean wrapWhenAtEnd ) {
        if ( source.length == 0 ) {
            throw new IllegalArgumentException( "The length of source array must be greater than 0." );
        }

        Long[] boxedSource = ObjectUtils.toBoxedLongArray( source );
        Long result = ArraySearch.findNext( boxedSource, target, defaultValue, wrapWhenAtEnd );
        return result;
    }


    /**
     * Checks whether the array is empty in the sense that it is <code>null</code> or does not contain any elements.
     *
     * @param array the array
     * @return <code>true</code> if the array is <code>null</code> or length 0, <code>false</code> otherwise
     */
    public static <V> boolean isEmpty( V[] array ) {
        // Null and zero-length are treated alike, so callers need no separate null check.
        return ( ( array == null ) || ( array.length == 0 ) );
    }
}
