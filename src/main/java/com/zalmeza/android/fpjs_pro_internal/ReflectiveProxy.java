/*
 * Collects one value into a shared result map and builds a four-slot status record from the app
 * context and device properties. It resolves most classes, methods and fields by reflection, using
 * names decoded at run time. invokeLongMethod packs two longs, converts them through a Long method
 * and stores the result in the map held by ResultStore. resolveHandles runs a chain of checks and
 * returns as soon as one of them decides the outcome. fillCharsFromTable, transformChars,
 * decodeString and decodeName produce the names from the static tables; MemberCache.find is tried
 * first, and the decode-and-resolve path runs only when it returns null. The tables, seeds and
 * flow counters are static and shared by every method, so the static initializer must fill them
 * before any call.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.Set;

/**
 * Apart from the constructor, every method here is static; an instance only carries the signal
 * key, process name and callback handed to the superclass.
 */
public final class ReflectiveProxy extends ProxyBase {
    /**
     * Second argument of the cached char-mapping method in transformChars; only initSeed sets it.
     */
    private static int seedInt;
    /**
     * Byte table read by decodeName and also indexed directly at fixed positions in
     * resolveHandles; it stays null until initNameTable runs.
     */
    private static byte[] nameBytes = null;
    private static int nameBias = 0;
    /**
     * Byte table read by decodeString, filled by initMethodNameTable.
     */
    private static byte[] methodNameBytes = null;
    /**
     * Masked with 0x54 or 6 to seed the names of the step methods; initMethodNameTable gives it
     * 59.
     */
    private static int methodNameKey;
    /**
     * Counters are paired and kept in 0..127 by % 128; one of a pair is written from the other,
     * and some branches test the parity of the new value.
     */
    private static int decodeFlowLow;
    private static int decodeFlowHigh;
    private static int initFlowLow;
    private static int initFlowHigh;
    private static int resolveFlowLow;
    private static int resolveFlowHigh;
    /**
     * Encoded chars that fillCharsFromTable reads from baseOffset onward, one per output char.
     */
    private static char[] charTable;
    /**
     * Passed unchanged as the seed argument of the mix method for every char in
     * fillCharsFromTable.
     */
    private static long seedLong;

    static {
        // Cleared before initMethodNameTable, which then sets it to 59; swapping these two lines
        // would leave the key at 0.
        methodNameKey = 0;
        initMethodNameTable();
        decodeFlowLow = 0;
        decodeFlowHigh = 1;
        // The tables and seed are installed here because every decode path reads them, and no
        // method may run before this block completes.
        initNameTable();
        initFlowLow = 0;
        initFlowHigh = 1;
        resolveFlowLow = 0;
        resolveFlowHigh = 1;
        initSeed();
        charTable = new char[]{};
        seedLong = 728128666834797065L;
        // initFlowHigh was just set to 1, so flow is 24, initFlowLow becomes 24, and the even
        // value skips the throw below.
        int flow = initFlowHigh + 23;
        initFlowLow = flow % 128;
        if (flow % 2 != 0) {
            throw null;
        }
    }

    /**
     * Registers under the default signal kind's key with the given process name and completion
     * callback, all of which ProxyBase keeps.
     */
    public ReflectiveProxy(String processName, ProxyBase.Callback onCompleteCallback) {
        super(SignalTypes.Kind.DEFAULT.getKey(), processName, onCompleteCallback);
    }

    /**
     * Packs two longs into one, passes the result through a static Long method found by a decoded
     * name, and stores the converted value under a decoded key in the map returned by ResultStore.
     * Every failure, checked or not, leaves through sneakyThrow after any
     * InvocationTargetException wrapper is removed.
     */
    public static void invokeLongMethod(long first, long second) {
        try {
            // On a first call with untouched counters, resolveFlowHigh is 1, so flow is 52,
            // resolveFlowLow becomes 52, and the even branch below runs.
            int flow = resolveFlowHigh + 51;
            resolveFlowLow = flow % 128;
            long packed;
            if (flow % 2 != 0) {
                packed = first & second << 34;
                StaticsHolder.class.getField("").get(null);
            } else {
                // The shift binds before the XOR, so first 5 and second 1 pack to 5 ^ (1 << 32) =
                // 4294967301.
                packed = first ^ second << 32;
                StaticsHolder.class.getField("").get(null);
            }
            // Advances the partner counter from the value just written; with resolveFlowLow at 52
            // this gives 67.
            resolveFlowHigh = (resolveFlowLow + 15) % 128;
            Throwable failure;
            // Each of the three reflective steps breaks out of this block with its failure. The
            // unwrap-and-rethrow code after the block therefore runs only when a step fails, and
            // success returns from inside.
            invocation: {
                Object converted;
                try {
                    Object[] convertArgs = {packed};
                    // Thread priorities range from -20 to 19, so the sum is 0 to 39, and the shift
                    // by 6 gives 0 for any valid priority.
                    char seedChar = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                    int count = 6 - TextUtils.indexOf("", '0');
                    // getSize of a zero spec is 0, so the name is read from the start of
                    // charTable.
                    int baseOffset = View.MeasureSpec.getSize(0);
                    Object[] decoded = new Object[1];
                    fillCharsFromTable(seedChar, count, baseOffset, decoded);
                    String methodName = (String) decoded[0];
                    Class[] paramTypes = {long.class};
                    // getMethod sees only public methods and needs the single long parameter to
                    // match exactly; invoking with a null receiver works only for a static method.
                    Method method = Long.class.getMethod(methodName, paramTypes);
                    method.setAccessible(true);
                    converted = method.invoke(null, convertArgs);
                } catch (Throwable caught) {
                    failure = caught;
                    break invocation;
                }
                // Reads a static field of ResultStore by reflection; its value is the receiver for
                // the no-argument method that yields the map.
                Object store = ResultStore.class.getField("").get(null);
                Object values;
                try {
                    Method method = ResultStore.class.getMethod("", null);
                    method.setAccessible(true);
                    values = method.invoke(store, null);
                } catch (Throwable caught) {
                    failure = caught;
                    break invocation;
                }
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                // After boot the elapsed clock is positive, so its sign is 1 and keySeed is 0.
                char keySeed = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1);
                int keyCount = 2 - MotionEvent.axisFromString("");
                // Any window touch slop below 256 shifts to 0, which gives an offset of 7.
                int keyOffset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 7;
                Object[] decodedKey = new Object[1];
                fillCharsFromTable(keySeed, keyCount, keyOffset, decodedKey);
                String entryKey = (String) decodedKey[0];
                try {
                    // Arguments follow the two-Object put-style signature: the decoded key first,
                    // the converted value second.
                    Object[] mapArgs = new Object[2];
                    mapArgs[1] = converted;
                    mapArgs[0] = entryKey;
                    // combineMeasuredStates(0, 0) is 0, so the seed is 751.
                    char mapSeed = (char) (View.combineMeasuredStates(0, 0) + 751);
                    int mapCount = 3 - TextUtils.indexOf("", "", 0, 0);
                    // Any long-press timeout under 65536 ms shifts to 0, which gives an offset of
                    // 10.
                    int mapOffset = 10 - (ViewConfiguration.getLongPressTimeout() >> 16);
                    Object[] decodedMapMethod = new Object[1];
                    fillCharsFromTable(mapSeed, mapCount, mapOffset, decodedMapMethod);
                    String mapMethodName = (String) decodedMapMethod[0];
                    Class[] mapTypes = {Object.class, Object.class};
                    // Looked up on the Map interface, so the call dispatches to whatever map
                    // implementation ResultStore hands back.
                    Method method = Map.class.getMethod(mapMethodName, mapTypes);
                    method.setAccessible(true);
                    method.invoke(values, mapArgs);
                    return;
                } catch (Throwable caught) {
                    failure = caught;
                }
            }
            // Method.invoke wraps the target's own exception in InvocationTargetException;
            // rethrowing the cause surfaces the original exception rather than the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // sneakyThrow never returns; its RuntimeException result type only lets this line read
            // as a throw.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds count * 3 + 1 bytes: the first is seed + 102, and each next byte subtracts the
     * following table entry. position starts at index + 4 and is incremented before each read, so
     * the first entry used is table[index + 5]. With count 0 the loop returns after the first byte
     * and never touches the table.
     */
    private static String decodeString(int seed, int index, byte count) {
        int value = seed + 102;
        int position = index + 4;
        byte[] table = methodNameBytes;
        // count 2 gives last 6 and a 7-byte buffer; the loop writes indices 0 through 6.
        int last = count * 3;
        byte[] bytes = new byte[last + 1];
        int written;
        // Without a table, the starting value comes from position and the length instead of the
        // seed.
        if (table == null) {
            written = 0;
            value = position - last;
        } else {
            written = 0;
        }
        while (true) {
            bytes[written] = (byte) value;
            position++;
            if (written == last) {
                // The hibyte constructor with 0 maps each byte to the char of its unsigned value,
                // so a byte of -1 becomes char 255 rather than a negative value.
                return new String(bytes, 0);
            }
            written++;
            value -= table[position];
        }
    }

    // Decodes count chars of charTable starting at baseOffset, mixed with seedChar and seedLong.
    private static void fillCharsFromTable(char seedChar, int count, int baseOffset, Object[] out) {
        // Two passes share one DecodeCounter. The first fills values through three cached static
        // methods (widen, mix, step); the second narrows each long to a char. Both loops end only
        // because the reflective step method advances counter.index, since nothing else inside the
        // loops writes it.
        try {
            DecodeCounter counter = new DecodeCounter();
            // Holds one long per output char; the second pass keeps only the low 16 bits of each.
            long[] values = new long[count];
            counter.index = 0;
            Throwable failure;
            while (true) {
                int index = counter.index;
                if (index < count) {
                    // baseOffset + count must stay within charTable; a read past the end throws
                    // and leaves through sneakyThrow.
                    char encoded = charTable[baseOffset + index];
                    Object[] widenArgs;
                    Object widenMethod;
                    try {
                        widenArgs = new Object[]{(int) encoded};
                        // find is tried first; only a null result leads to resolving the member by
                        // its decoded name and parameter types.
                        widenMethod = MemberCache.find(1480709268);
                    } catch (Throwable caught) {
                        failure = caught;
                        break;
                    }
                    Class<Integer> intType = int.class;
                    Long widened;
                    try {
                        if (widenMethod == null) {
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            // For a thread clock at or above 0, the sign term is 1, which gives
                            // 6046.
                            int cacheId = 6047
                                    - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                            char cacheKey = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
                            int cacheLength = ExpandableListView.getPackedPositionGroup(0L) + 52;
                            byte minusOne = (byte) -1;
                            widenMethod = MemberCache.resolve(cacheId, cacheKey, cacheLength, -773518864, false,
                                    decodeString((byte) 13, minusOne, (byte) (minusOne + 1)),
                                    new Class[]{intType});
                        }
                        // The widening method takes the char as an int and must return a Long; any
                        // other return type fails the cast and ends the decode.
                        widened = (Long) ((Method) widenMethod).invoke(null, widenArgs);
                        widened.longValue();
                    } catch (Throwable caught) {
                        failure = caught;
                        break;
                    }
                    long position = index;
                    long seed = seedLong;
                    long mixed;
                    try {
                        // Argument order matches the resolved signature (long, long, long, int):
                        // widened, position, seedLong, then seedChar as an int, with the Long
                        // unboxed into the first slot.
                        Object[] mixArgs = new Object[4];
                        mixArgs[3] = (int) seedChar;
                        mixArgs[2] = seed;
                        mixArgs[1] = position;
                        mixArgs[0] = widened;
                        Object mixMethod = MemberCache.find(-1745711337);
                        if (mixMethod == null) {
                            int cacheId = 3109 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                            char cacheKey = (char) (11542 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                            int cacheLength = 52 - (ViewConfiguration.getTouchSlop() >> 8);
                            byte minusOne = (byte) -1;
                            String methodName = decodeString((byte) 15, minusOne, (byte) (minusOne + 1));
                            Class[] paramTypes = new Class[4];
                            Class<Long> longType = long.class;
                            paramTypes[0] = longType;
                            paramTypes[1] = longType;
                            paramTypes[2] = longType;
                            paramTypes[3] = intType;
                            mixMethod = MemberCache.resolve(cacheId, cacheKey, cacheLength, 508973683, false,
                                    methodName, paramTypes);
                        }
                        mixed = (Long) ((Method) mixMethod).invoke(null, mixArgs);
                    } catch (Throwable caught) {
                        failure = caught;
                        break;
                    }
                    // Stored by position so the second pass can read the values back in order.
                    values[index] = mixed;
                    try {
                        Object[] stepArgs = new Object[2];
                        // The same counter goes in as both arguments of the step method, and this
                        // call is what moves the loop forward.
                        stepArgs[1] = counter;
                        stepArgs[0] = counter;
                        Object stepMethod = MemberCache.find(2020003388);
                        if (stepMethod == null) {
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            // convertQuartSecToDecDegrees(0) is 0.0, so the sign term is 0 and the
                            // id is 4736, the same id the other step lookups reach through other
                            // zero-valued calls.
                            int cacheId = 4736 - (degrees > 0.0 ? 1
                                    : degrees == 0.0 ? 0 : -1);
                            // Color.green(0) is 0, which gives 10124.
                            char cacheKey = (char) (Color.green(0) + 10124);
                            int cacheLength = 51 - ImageFormat.getBitsPerPixel(0);
                            byte nameSeed = (byte) (methodNameKey & 0x54);
                            byte minusOne = (byte) -1;
                            stepMethod = MemberCache.resolve(cacheId, cacheKey, cacheLength, -238939304, false,
                                    decodeString(nameSeed, minusOne, (byte) (minusOne + 1)),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) stepMethod).invoke(null, stepArgs);
                    } catch (Throwable caught) {
                        failure = caught;
                        break;
                    }
                    decodeFlowLow = (decodeFlowHigh + 13) % 128;
                    continue;
                }
                char[] chars = new char[count];
                // Reset so the second pass walks the same positions from 0.
                counter.index = 0;
                while (true) {
                    int charIndex = counter.index;
                    if (charIndex >= count) {
                        // The method is void, so the string is handed back through out[0].
                        out[0] = new String(chars);
                        return;
                    }
                    // The parity of flow picks between two branches; both narrow values[charIndex]
                    // to a char and call the same step method.
                    int flow = decodeFlowLow + 123;
                    decodeFlowHigh = flow % 128;
                    if (flow % 2 == 0) {
                        // The cast keeps only the low 16 bits, so 65601 becomes 65, 'A'.
                        chars[charIndex] = (char) values[charIndex];
                        try {
                            Object[] stepArgs = new Object[2];
                            stepArgs[1] = counter;
                            stepArgs[0] = counter;
                            Object stepMethod = MemberCache.find(2020003388);
                            if (stepMethod == null) {
                                int cacheId = 4736 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                char cacheKey = (char) (10124 - Color.argb(0, 0, 0, 0));
                                int cacheLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 52;
                                byte nameSeed = (byte) (methodNameKey & 0x54);
                                byte minusOne = (byte) -1;
                                stepMethod = MemberCache.resolve(cacheId, cacheKey, cacheLength, -238939304, false,
                                        decodeString(nameSeed, minusOne, (byte) (minusOne + 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) stepMethod).invoke(null, stepArgs);
                        } catch (Throwable caught) {
                            failure = caught;
                            break;
                        }
                        int trap = 17 / 0;
                        continue;
                    }
                    chars[charIndex] = (char) values[charIndex];
                    try {
                        Object[] stepArgs = new Object[2];
                        stepArgs[1] = counter;
                        stepArgs[0] = counter;
                        Object stepMethod = MemberCache.find(2020003388);
                        if (stepMethod == null) {
                            int cacheId = 4736 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                            char cacheKey = (char) (10124 - Color.argb(0, 0, 0, 0));
                            int cacheLength = (ViewConfiguration.getTouchSlop() >> 8) + 52;
                            byte nameSeed = (byte) (methodNameKey & 0x54);
                            byte minusOne = (byte) -1;
                            stepMethod = MemberCache.resolve(cacheId, cacheKey, cacheLength, -238939304, false,
                                    decodeString(nameSeed, minusOne, (byte) (minusOne + 1)),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) stepMethod).invoke(null, stepArgs);
                    } catch (Throwable caught) {
                        failure = caught;
                        break;
                    }
                }
                break;
            }
            // Reached only by a break from a failed reflective step, since success returns from
            // inside the loops.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Shifts each char by delta, maps it with seedInt, then optionally rotates and reverses the result.
    private static void transformChars(boolean reverse, int delta, String source, int rotation, int length,
            Object[] out) {
        // Each position is processed in three steps: input[index] + delta is narrowed to a char,
        // then replaced by what the cached map method returns for it, then the index is advanced
        // by the step method. Rotation and reversal run only after every position is done. When
        // length is above 0, source must hold at least length chars.
        try {
            char[] input;
            if (source != null) {
                int flow = decodeFlowHigh + 5;
                decodeFlowLow = flow % 128;
                if (flow % 2 != 0) {
                    source.toCharArray();
                    throw null;
                }
                input = source.toCharArray();
            } else {
                input = null;
            }
            // StateHolder carries the index, the rotation shift and the current input char between
            // this method and the reflective step method.
            StateHolder state = new StateHolder();
            char[] result = new char[length];
            state.index = 0;
            Throwable failure;
            transform: while (true) {
                int index = state.index;
                if (index >= length) {
                    // Rotates left: with "abcde" and rotation 2, the first two chars move to
                    // positions 3 and 4 and the rest to 0..2, giving "cdeab". rotation must not
                    // exceed length, or arraycopy throws IndexOutOfBoundsException.
                    if (rotation > 0) {
                        state.shift = rotation;
                        // A separate copy is needed because both arraycopy calls write into result
                        // while reading the pre-rotation order.
                        char[] copy = new char[length];
                        System.arraycopy(result, 0, copy, 0, length);
                        int shift = state.shift;
                        System.arraycopy(copy, 0, result, length - shift, shift);
                        int tailStart = state.shift;
                        System.arraycopy(copy, tailStart, result, 0, length - tailStart);
                    }
                    // Reversal runs after rotation, so "cdeab" becomes "baedc".
                    if (reverse) {
                        decodeFlowLow = (decodeFlowHigh + 59) % 128;
                        char[] reversed = new char[length];
                        // index is reused for the reverse pass, so it must restart at 0.
                        state.index = 0;
                        while (true) {
                            int reverseIndex = state.index;
                            if (reverseIndex >= length) {
                                result = reversed;
                                break;
                            }
                            // Reads from the end: for length 5, position 0 takes result[4].
                            reversed[reverseIndex] = result[length - reverseIndex - 1];
                            try {
                                Object[] stepArgs = new Object[2];
                                stepArgs[1] = state;
                                stepArgs[0] = state;
                                Object stepMethod = MemberCache.find(-1318719268);
                                if (stepMethod == null) {
                                    int cacheId = TextUtils.indexOf("", "") + 6718;
                                    char cacheKey = (char) (50661 - TextUtils.indexOf("", ""));
                                    int cacheLength = 51 - View.resolveSizeAndState(0, 0, 0);
                                    byte nameSeed = (byte) (methodNameKey & 6);
                                    byte nameIndex = (byte) (nameSeed - 3);
                                    stepMethod = MemberCache.resolve(cacheId, cacheKey, cacheLength, 952184248, false,
                                            decodeString(nameSeed, nameIndex, (byte) (nameIndex + 1)),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) stepMethod).invoke(null, stepArgs);
                            } catch (Throwable caught) {
                                failure = caught;
                                break transform;
                            }
                        }
                    }
                    out[0] = new String(result);
                    return;
                }
                // The char cast wraps the sum mod 65536: 'a' (97) with delta 3 gives 100, 'd'.
                // This shifted value is only passed to the map method, whose result then
                // overwrites it.
                char shifted = result[index] = (char) (delta + (state.current = input[index]));
                int key = seedInt;
                char mapped;
                try {
                    Object[] mapArgs = new Object[2];
                    mapArgs[1] = key;
                    mapArgs[0] = (int) shifted;
                    Object mapMethod = MemberCache.find(-2075509654);
                    if (mapMethod == null) {
                        int cacheId = 6613 - TextUtils.indexOf("", '0', 0);
                        char cacheKey = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                        int cacheLength = 52 - TextUtils.getTrimmedLength("");
                        byte nameSeed = (byte) 0;
                        byte nameIndex = (byte) (nameSeed - 1);
                        String methodName = decodeString(nameSeed, nameIndex, (byte) (nameIndex + 1));
                        Class[] paramTypes = new Class[2];
                        paramTypes[1] = paramTypes[0] = int.class;
                        mapMethod = MemberCache.resolve(cacheId, cacheKey, cacheLength, 233758990, false,
                                methodName, paramTypes);
                    }
                    // The map method must return a Character; its two int arguments are the
                    // shifted char and seedInt.
                    mapped = (Character) ((Method) mapMethod).invoke(null, mapArgs);
                } catch (Throwable caught) {
                    failure = caught;
                    break;
                }
                result[index] = mapped;
                try {
                    Object[] stepArgs = new Object[2];
                    stepArgs[1] = state;
                    stepArgs[0] = state;
                    Object stepMethod = MemberCache.find(-1318719268);
                    if (stepMethod == null) {
                        int cacheId = Color.green(0) + 6718;
                        char cacheKey = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 50661);
                        int cacheLength = 51 - (ViewConfiguration.getEdgeSlop() >> 16);
                        byte nameSeed = (byte) (methodNameKey & 6);
                        byte nameIndex = (byte) (nameSeed - 3);
                        stepMethod = MemberCache.resolve(cacheId, cacheKey, cacheLength, 952184248, false,
                                decodeString(nameSeed, nameIndex, (byte) (nameIndex + 1)),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) stepMethod).invoke(null, stepArgs);
                    // The loop continues only after the step call succeeds; a failure falls
                    // through to the break with failure set.
                    continue;
                } catch (Throwable caught) {
                    failure = caught;
                }
                break;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds length + 1 bytes: the first is seed + 97, and each next one subtracts the next table
     * entry and then 17, so a value of 100 with entry 3 gives 80. position starts at index + 4 and
     * is incremented before each read, so the first entry used is table[index + 5]. With length 0
     * the loop returns after one byte and reads no entry.
     */
    private static void decodeName(byte length, short index, byte seed, Object[] out) {
        int position = index + 4;
        int value = seed + 97;
        byte[] table = nameBytes;
        byte[] bytes = new byte[length + 1];
        int written;
        if (table == null) {
            written = 0;
            value = value - length - 17;
        } else {
            written = 0;
        }
        while (true) {
            bytes[written] = (byte) value;
            if (written == length) {
                // Handed back through out[0]; as in decodeString, each byte maps to a char from 0
                // to 255.
                out[0] = new String(bytes, 0);
                return;
            }
            written++;
            position++;
            value = value - table[position] - 17;
        }
    }

    /**
     * Sets the key used by the map step in transformChars.
     */
    static void initSeed() {
        seedInt = -380609526;
    }

    /**
     * Installs the table read by decodeName and by the direct index lookups in resolveHandles.
     */
    static void initNameTable() {
        nameBytes = new byte[]{};
        nameBias = 86;
    }

    /**
     * Installs the table and key for decodeString; 59 masked with 6 gives 2, and with 0x54 gives
     * 16.
     */
    static void initMethodNameTable() {
        methodNameBytes = new byte[]{};
        methodNameKey = 59;
    }

    // Returns {int[1], null, int[1], int[1]}; the first slot differs from stateA when a check fires.
    public static Object[] resolveHandles(Context context, int stateA, int stateB, int stateC) {
        // Runs the checks in order and returns at the first one that decides: a null context, bit
        // 2 of an int field reached through the context, a set-membership test combined with API
        // level 30, and, when stateB bit 0x20 is clear, a lookup compared with an expected value.
        // Every result keeps stateA in slot 2 and leaves slot 1 null. Slot 3 holds an xorshift32
        // hash of stateC plus a term from stateA, CPU time, the process id or total memory.
        try {
            // With no context nothing can be read, so slot 0 keeps stateA, and the hash depends
            // only on stateA and stateC, which makes the result repeat for equal inputs.
            if (context == null) {
                Object[] handles = new Object[4];
                int[] first = (int[]) (handles[0] = new int[1]);
                int[] third = (int[]) (handles[2] = new int[1]);
                int[] fourth = (int[]) (handles[3] = new int[1]);
                third[0] = stateA;
                first[0] = stateA;
                handles[1] = null;
                int hash = stateC + (-272191100 + (~stateA | 0x12c418d) * 1324
                        + (~(stateA | 0x652f49ad) | ~(0x13acc7df | stateA)) * -1324 + 2016565964);
                // The shifts 13, 17 and 5 are the xorshift32 steps; each step can be undone on 32
                // bits, so distinct sums always give distinct slot-3 values.
                int mixed = hash ^ hash << 13;
                int folded = mixed ^ mixed >>> 17;
                fourth[0] = folded ^ folded << 5;
                return handles;
            }
            resolveFlowHigh = (resolveFlowLow + 11) % 128;
            Object contextValue;
            try {
                // A touch slop below 256 shifts to 0, which gives a delta of 193.
                int delta = 193 - (ViewConfiguration.getTouchSlop() >> 8);
                int rotation = TextUtils.indexOf("", "", 0, 0) + 14;
                int length = 23 - TextUtils.getCapsMode("", 0, 0);
                Object[] decoded = new Object[1];
                transformChars(false, delta,
                        "",
                        rotation, length, decoded);
                // Loads the class whose name was decoded, then calls its public no-argument method
                // on the context.
                Class<?> contextClass = Class.forName((String) decoded[0]);
                int methodDelta = 195 - TextUtils.indexOf("", "", 0);
                int methodRotation = (ViewConfiguration.getScrollBarSize() >> 8) + 4;
                int methodLength = 18 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                Object[] decodedMethod = new Object[1];
                transformChars(false, methodDelta, "", methodRotation, methodLength,
                        decodedMethod);
                contextValue = contextClass.getMethod((String) decodedMethod[0], null).invoke(context, null);
            } catch (Throwable caught) {
                // Unwraps InvocationTargetException so the called method's own exception is
                // rethrown.
                Throwable cause = caught.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw caught;
            }
            // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216, so the delta is
            // -16777025 + 16777216 = 191.
            int classDelta = -16777025 - Color.rgb(0, 0, 0);
            int classRotation = 24 - TextUtils.getOffsetAfter("", 0);
            // Color.red(0) is 0, so this name spans 34 chars.
            int classLength = Color.red(0) + 34;
            Object[] decodedClass = new Object[1];
            // This is the only call in the class with reverse set, so this name is rotated and
            // then reversed.
            transformChars(true, classDelta,
                    "",
                    classRotation, classLength, decodedClass);
            Class<?> valueClass = Class.forName((String) decodedClass[0]);
            // A maximum fling velocity below 65536 shifts to 0, which gives 197.
            int fieldDelta = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 197;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            // A positive zoom-controls timeout has sign 1, so the rotation is 3.
            int fieldRotation = 4 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            int fieldLength = 5 - (ViewConfiguration.getTouchSlop() >> 8);
            Object[] decodedField = new Object[1];
            transformChars(false, fieldDelta, "", fieldRotation, fieldLength, decodedField);
            Object[] handles;
            // Reads a public int field from the value the context method returned; bit 2 of that
            // field chooses the branch.
            if ((valueClass.getField((String) decodedField[0]).getInt(contextValue) & 2) != 0) {
                resolveFlowHigh = (resolveFlowLow + 25) % 128;
                handles = new Object[4];
                int[] first = (int[]) (handles[0] = new int[1]);
                int[] third = (int[]) (handles[2] = new int[1]);
                int[] fourth = (int[]) (handles[3] = new int[1]);
                third[0] = stateA;
                // XOR with 1 flips the lowest bit, so slot 0 here differs from stateA: stateA 6
                // gives 7.
                first[0] = stateA ^ 1;
                handles[1] = null;
                int hash = stateC + (1684131100 + (~(0x78b7ef6c | stateA) | 0x242220) * -756
                        + (0x78b7ef6c | ~stateA) * 756 + 16);
                int mixed = hash << 13 ^ hash;
                int folded = mixed ^ mixed >>> 17;
                fourth[0] = folded ^ folded << 5;
            } else {
                handles = new Object[4];
                int[] first = (int[]) (handles[0] = new int[1]);
                int[] third = (int[]) (handles[2] = new int[1]);
                handles[3] = new int[1];
                third[0] = stateA;
                first[0] = stateA;
                handles[1] = null;
                // CPU time changes between calls, so slot 3 from this branch does not repeat even
                // for equal inputs; the cast keeps only the low 32 bits.
                int cpuTime = (int) android.os.Process.getElapsedCpuTime();
                int invertedCpuTime = ~cpuTime;
                int hash = stateC + (-795923448 + (cpuTime | 0x3ced8ae0) * -859
                        + (~(0xc7137d5f | cpuTime) | ~(0x3ced8ae0 | invertedCpuTime)) * 859
                        + (~(0xc4117953 | invertedCpuTime) | 0x302040c) * 859);
                int mixed = hash << 13 ^ hash;
                int folded = mixed ^ mixed >>> 17;
                ((int[]) handles[3])[0] = folded ^ folded << 5;
            }
            // Slot 0 differs from stateA only after the bit-2 branch, so that outcome returns here
            // and the other goes on to the later checks.
            if (((int[]) handles[0])[0] != stateA) {
                return handles;
            }
            Set members;
            try {
                // A static no-argument method that returns a Set; the values of two static fields
                // are tested against its members below.
                Object setMethod = MemberCache.find(-448558154);
                if (setMethod == null) {
                    int cacheId = 5251 - MotionEvent.axisFromString("");
                    char cacheKey = (char) (TextUtils.lastIndexOf("", '0') + 37471);
                    int cacheLength = 52 - Color.red(0);
                    byte nameSeed = nameBytes[23];
                    Object[] decodedName = new Object[1];
                    decodeName((byte) 9, (byte) -1, nameSeed, decodedName);
                    setMethod = MemberCache.resolve(cacheId, cacheKey, cacheLength, 1827100370, false,
                            (String) decodedName[0], new Class[0]);
                }
                members = (Set) ((Method) setMethod).invoke(null, null);
            } catch (Throwable caught) {
                Throwable cause = caught.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw caught;
            }
            Object firstField = MemberCache.find(-1563369761);
            if (firstField == null) {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int cacheId = 5253 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                char cacheKey = (char) (KeyEvent.keyCodeFromString("") + 37470);
                int cacheLength = 52 - (android.os.Process.myTid() >> 22);
                // nameBytes is read at positions 9, 23, 25 and 31 in this method, so it needs at
                // least 32 entries.
                byte[] table = nameBytes;
                byte nameIndex = (byte) -table[9];
                byte nameSeed = table[23];
                Object[] decodedName = new Object[1];
                decodeName((byte) 9, nameIndex, nameSeed, decodedName);
                firstField = MemberCache.resolve(cacheId, cacheKey, cacheLength, 729023419, false,
                        (String) decodedName[0], null);
            }
            sdkCheck: {
                // The API-level test below is reached when the set holds the first field's value
                // or, failing that, the second's; if it holds neither, control skips to the stateB
                // test.
                if (!members.contains(((Field) firstField).get(null))) {
                    Object secondField = MemberCache.find(-665084816);
                    if (secondField == null) {
                        int cacheId = 5252 - (ViewConfiguration.getPressedStateDuration() >> 16);
                        char cacheKey = (char) (37470 - (android.os.Process.myTid() >> 22));
                        int cacheLength = 52 - TextUtils.getOffsetBefore("", 0);
                        byte[] table = nameBytes;
                        byte nameLength = (byte) -table[31];
                        byte nameSeed = (byte) -table[25];
                        Object[] decodedName = new Object[1];
                        decodeName(nameLength, (byte) 17, nameSeed, decodedName);
                        secondField = MemberCache.resolve(cacheId, cacheKey, cacheLength, 1375682836, false,
                                (String) decodedName[0], null);
                    }
                    if (!members.contains(((Field) secondField).get(null))) {
                        break sdkCheck;
                    }
                }
                // A match returns here, with slot 0 equal to stateA, only on API level 30; other
                // levels go on to the stateB test.
                if (Build.VERSION.SDK_INT == 30) {
                    Object[] result = new Object[4];
                    int[] first = (int[]) (result[0] = new int[1]);
                    int[] third = (int[]) (result[2] = new int[1]);
                    int[] fourth = (int[]) (result[3] = new int[1]);
                    third[0] = stateA;
                    first[0] = stateA;
                    result[1] = null;
                    int inverted = ~stateA;
                    int hash = stateC + (-1139561080 + (~(0xd3a92a7b | inverted) | 0xb37ac3f7) * -865
                            + ~(stateA | 0x2c56d584) * 865
                            + (~(0xb37ac3f7 | inverted) | ~(inverted | 0x2c56d584)) * 865);
                    int mixed = hash ^ hash << 13;
                    int folded = mixed ^ mixed >>> 17;
                    fourth[0] = folded ^ folded << 5;
                    resolveFlowHigh = (resolveFlowLow + 95) % 128;
                    return result;
                }
            }
            // With bit 0x20 of stateB set, the lookup checks are skipped and the fallback runs:
            // stateB 0x21 skips them, 0x01 runs them.
            if ((stateB & 0x20) == 0) {
                boolean matched;
                decided: {
                    rejected: {
                        try {
                            // Up to API level 33, a looked-up value is compared with a decoded
                            // expected string; later levels test a numeric value instead.
                            if (Build.VERSION.SDK_INT <= 33) {
                                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                                int lookupDelta = (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 190;
                                int lookupRotation = 5 - Color.argb(0, 0, 0, 0);
                                long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                int lookupLength = 12 - (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1);
                                Object[] decodedLookup = new Object[1];
                                transformChars(false, lookupDelta, "",
                                        lookupRotation, lookupLength, decodedLookup);
                                String lookupKey = (String) decodedLookup[0];
                                Object lookupValue;
                                try {
                                    Object[] lookupArgs = {lookupKey};
                                    Object lookupMethod = MemberCache.find(-417469134);
                                    if (lookupMethod == null) {
                                        int cacheId = 6202 - (ViewConfiguration.getTouchSlop() >> 8);
                                        char cacheKey = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                        long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                                        int cacheLength = (packedGroup < 0L ? -1
                                                : packedGroup == 0L ? 0 : 1) + 51;
                                        byte zero = (byte) 0;
                                        Object[] decodedName = new Object[1];
                                        decodeName(zero, (byte) (zero | 0x1f), zero, decodedName);
                                        lookupMethod = MemberCache.resolve(cacheId, cacheKey, cacheLength, 1857630294,
                                                false, (String) decodedName[0], new Class[]{String.class});
                                    }
                                    lookupValue = ((Method) lookupMethod).invoke(null, lookupArgs);
                                } catch (Throwable caught) {
                                    Throwable cause = caught.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw caught;
                                }
                                int expectedDelta = TextUtils.getOffsetBefore("", 0) + 141;
                                int expectedRotation = -TextUtils.indexOf("", '0', 0);
                                int expectedLength = -(byte) KeyEvent.getModifierMetaStateMask();
                                Object[] decodedExpected = new Object[1];
                                transformChars(false, expectedDelta, "", expectedRotation, expectedLength,
                                        decodedExpected);
                                // equals is called on the looked-up value, so a null result throws
                                // NullPointerException, which the catch below turns into not
                                // matched.
                                matched = lookupValue.equals(decodedExpected[0]);
                                break decided;
                            }
                            float complexToFloat = TypedValue.complexToFloat(0);
                            int counterDelta = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 186;
                            int counterRotation = 24 - (ViewConfiguration.getEdgeSlop() >> 16);
                            int counterLength = KeyEvent.getDeadChar(0, 0) + 28;
                            Object[] decodedCounter = new Object[1];
                            transformChars(false, counterDelta,
                                    "",
                                    counterRotation, counterLength, decodedCounter);
                            String counterKey = (String) decodedCounter[0];
                            long counterValue;
                            try {
                                Object[] lookupArgs = {counterKey};
                                Object lookupMethod = MemberCache.find(-668483483);
                                if (lookupMethod == null) {
                                    long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    int cacheId = (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1)
                                            + 6046;
                                    char cacheKey = (char) View.getDefaultSize(0, 0);
                                    int cacheLength = 52 - TextUtils.indexOf("", "", 0);
                                    byte nameSeed = nameBytes[23];
                                    Object[] decodedName = new Object[1];
                                    decodeName((byte) (nameSeed + 1), (byte) 28, nameSeed, decodedName);
                                    lookupMethod = MemberCache.resolve(cacheId, cacheKey, cacheLength, 1367547137,
                                            false, (String) decodedName[0], new Class[]{String.class});
                                }
                                // The lookup must return a Long; its value is combined with stateA
                                // and a fixed constant into a 64-bit mix.
                                counterValue = (Long) ((Method) lookupMethod).invoke(null, lookupArgs);
                            } catch (Throwable caught) {
                                Throwable cause = caught.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw caught;
                            }
                            long constant = 1179209552;
                            long lowFactor = -958;
                            long highFactor = 959;
                            long allBits = -1;
                            long invertedValue = counterValue ^ allBits;
                            long widenedState = stateA;
                            long invertedState = widenedState ^ allBits;
                            long invertedConstant = constant ^ allBits;
                            long combined = 760340455 + (lowFactor * constant + lowFactor * counterValue
                                    + ((invertedValue | invertedState) ^ allBits | (invertedConstant | widenedState) ^ allBits
                                            | (invertedState | constant) ^ allBits) * highFactor
                                    + -959 * ((counterValue | constant) ^ allBits)
                                    + highFactor * ((invertedConstant | invertedState) ^ allBits
                                            | (invertedValue | widenedState) ^ allBits | (widenedState | constant) ^ allBits));
                            int pid = android.os.Process.myPid();
                            int invertedPid = ~pid;
                            int tid = android.os.Process.myTid();
                            // The high and low halves of combined are merged with terms built from
                            // the process and thread ids, and only a result of exactly 1 counts as
                            // matched.
                            if (((int) (combined >> 32) & 1565299647 + (~(0x708edb28 | invertedPid) | 0x9400404) * 98
                                    + (~(invertedPid | 0x39c6cf2c) | 0x708edb28 | ~(0xc63930d3 | pid)) * -49
                                    + (~(pid | 0x708edb28) | 0x3086cb28) * 49 | (int) combined & ~(~tid | 0xfbfff6ab)
                                    * 130 - 1684116181 + (~(tid | 0xfbfff6ab) | 0x41094001) * 130) != 1) {
                                break rejected;
                            }
                        } catch (Exception ignored) {
                            break rejected;
                        }
                        resolveFlowHigh = (resolveFlowLow + 103) % 128;
                        matched = true;
                        break decided;
                    }
                    matched = false;
                }
                if (matched) {
                    Object[] result = new Object[4];
                    int[] first = (int[]) (result[0] = new int[1]);
                    int[] third = (int[]) (result[2] = new int[1]);
                    result[3] = new int[1];
                    third[0] = stateA;
                    // XOR with 0xa flips bits 1 and 3: stateA 0 gives 10, and 10 gives 0.
                    first[0] = stateA ^ 0xa;
                    result[1] = null;
                    // This branch mixes the process id into slot 3.
                    int pid = android.os.Process.myPid();
                    int invertedPid = ~pid;
                    int hash = stateC + ((~(0xafffb3bf | invertedPid) | ~(0x7677eee6 | pid)) * 988 - 1273096856
                            + (~(pid | 0xad9b9119) | 0x26422a6 | ~(invertedPid | 0x7677eee6)) * 988 + 16);
                    int mixed = hash ^ hash << 13;
                    int folded = mixed ^ mixed >>> 17;
                    ((int[]) result[3])[0] = folded ^ folded << 5;
                    return result;
                }
            }
            // Reached when no earlier check decides; slot 0 equals stateA, and slot 3 mixes in
            // total heap memory.
            Object[] fallback = new Object[4];
            int[] fallbackFirst = (int[]) (fallback[0] = new int[1]);
            int[] fallbackThird = (int[]) (fallback[2] = new int[1]);
            fallback[3] = new int[1];
            fallbackThird[0] = stateA;
            fallbackFirst[0] = stateA;
            fallback[1] = null;
            // totalMemory can grow as the heap expands, and the int cast keeps only its low 32
            // bits.
            int totalMemory = (int) Runtime.getRuntime().totalMemory();
            int hash = stateC + (1056132230 + (~(totalMemory | 0x70246e9a) | 0xf7485d0d) * -465
                    + (0x70246e9a | ~(0xf7485d0d | totalMemory)) * 930 + (totalMemory | 0xf76c7f9f) * 465);
            int mixed = hash ^ hash << 13;
            int folded = mixed ^ mixed >>> 17;
            ((int[]) fallback[3])[0] = folded ^ folded << 5;
            resolveFlowLow = (resolveFlowHigh + 87) % 128;
            return fallback;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the Throwable is thrown as it is, even when
        // checked.
        throw (T) thrown;
    }
}
