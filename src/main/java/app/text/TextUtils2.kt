/*
 * Holds stateless helpers, exposed to Java as statics through @JvmStatic, that join strings,
 * numbers, chars and objects, build small HashMaps, do fixed Int, Long and Float arithmetic, and
 * send composed messages to several loggers. Helpers that take a StringBuilder or StringBuffer
 * append to the caller's object, so it keeps the added text after the call, and some then return
 * its whole content. Others build a fresh builder or use Kotlin's nullable plus. A null string or
 * object is written as the text null instead of failing, because both append and nullable plus
 * behave that way.
 */
package app.text

object TextUtils2 {
    /**
     * The result includes anything the builder already held: a builder holding "x" with a = "y"
     * and b = null yields "xynull".
     */
    @JvmStatic fun appendTwo(sb: java.lang.StringBuilder, a: String?, b: String?): String { sb.append(a); sb.append(b); return sb.toString() }
    @JvmStatic fun appendThree(sb: java.lang.StringBuilder, a: String?, b: String?, c: String?): String { sb.append(a); sb.append(b); sb.append(c); return sb.toString() }
    /**
     * Appends the runtime class's fully qualified name, not the accessor's toString, then returns
     * the builder's full text.
     */
    @JvmStatic fun appendClassName(accessor: org.threeten.bp.temporal.TemporalAccessor, sb: java.lang.StringBuilder): String { sb.append(accessor.javaClass.name); return sb.toString() }
    @JvmStatic fun newStringBuffer(s: String?): java.lang.StringBuffer { return java.lang.StringBuffer().append(s) }
    @JvmStatic fun newStringBuilderChar(c: Char): java.lang.StringBuilder { return java.lang.StringBuilder().append(c) }
    @JvmStatic fun newStringBuilder(s: String?): java.lang.StringBuilder { return java.lang.StringBuilder().append(s) }
    /**
     * The Int is written as decimal digits between the two strings: ("id=", 7, ";") gives "id=7;".
     */
    @JvmStatic fun buildStringWithInt(a: String?, b: Int, c: String?): java.lang.StringBuilder { return java.lang.StringBuilder().append(a).append(b).append(c) }
    @JvmStatic fun buildStringWithTwoInts(a: String?, b: Int, c: String?, d: Int, e: String?): java.lang.StringBuilder { return java.lang.StringBuilder().append(a).append(b).append(c).append(d).append(e) }
    /**
     * Int arithmetic wraps on overflow instead of failing: "a" hashes to 97, so ("a", 3, 2) gives
     * (97 + 3) * 2 = 200.
     */
    @JvmStatic fun hashTimes(s: String, a: Int, b: Int): Int { return (s.hashCode() + a) * b }
    @JvmStatic fun buildStringWithLong(a: String?, b: Long, c: String?): java.lang.StringBuilder { return java.lang.StringBuilder().append(a).append(b).append(c) }
    @JvmStatic fun newStringBuilderFrom(s: String, suffix: String?): java.lang.StringBuilder { return java.lang.StringBuilder(s).append(suffix) }
    @JvmStatic fun concatStrings(a: String?, b: String?): java.lang.StringBuilder { return java.lang.StringBuilder().append(a).append(b) }
    @JvmStatic fun buildMixedChars(a: String?, b: String?, c: Char, d: String?, e: Char): java.lang.StringBuilder { return java.lang.StringBuilder().append(a).append(b).append(c).append(d).append(e) }
    @JvmStatic fun concatFromBuilder(seed: String, a: String?, b: String?): java.lang.StringBuilder { return java.lang.StringBuilder(seed).append(a).append(b) }
    @JvmStatic fun concatThreeStrings(a: String?, b: String?, c: String?): java.lang.StringBuilder { return java.lang.StringBuilder().append(a).append(b).append(c) }
    @JvmStatic fun concatFiveStrings(a: String?, b: String?, c: String?, d: String?, e: String?): java.lang.StringBuilder { return java.lang.StringBuilder().append(a).append(b).append(c).append(d).append(e) }
    /**
     * append(Object) writes the accessor's toString, or null when the accessor is null.
     */
    @JvmStatic fun concatWithTemporal(a: String?, accessor: org.threeten.bp.temporal.TemporalAccessor?, b: String?): java.lang.StringBuilder { return java.lang.StringBuilder().append(a).append(accessor).append(b) }
    /**
     * After first is added, the builder's whole text is logged with log as the tag. The returned
     * builder is new and starts with second, and sb keeps the text that was logged.
     */
    @JvmStatic fun appendLogAndStartBuilder(sb: java.lang.StringBuilder, first: String?, log: String?, second: String?): java.lang.StringBuilder { sb.append(first); com.netease.push.utils.PushLog.d(log, sb.toString()); return java.lang.StringBuilder().append(second) }
    @JvmStatic fun singletonMap(key: String?, value: String?): java.util.HashMap<String?, String?> { val m = java.util.HashMap<String?, String?>(); m.put(key, value); return m }
    @JvmStatic fun computeLong(a: Long, b: Long, c: Long, d: Long): Long { return a * b + c + d }
    /**
     * If k1 equals k2, the map ends with a single entry holding v2, because the second put
     * replaces the first.
     */
    @JvmStatic fun mapOfTwoPairs(k1: String?, v1: String?, k2: String?, v2: String?): java.util.HashMap<String?, String?> { val m = java.util.HashMap<String?, String?>(); m.put(k1, v1); m.put(k2, v2); return m }
    /**
     * The Int a goes to the StringBuilder(int) constructor as the initial capacity. It never
     * appears in the logged text, and a negative value throws NegativeArraySizeException. The
     * message is msg followed by b.
     */
    @JvmStatic fun logWarnWithCodes(a: Int, msg: String?, b: Int, tag: String?) { android.util.Log.w(tag, java.lang.StringBuilder(a).append(msg).append(b).toString()) }
    @JvmStatic fun sendUiError(code: Int, msg: String?, detail: String?, listener: com.tencent.tauth.IUiListener) { listener.onError(com.tencent.tauth.UiError(code, msg, detail)) }
    /**
     * String parameters are keys and Int parameters are values, paired name to scale, height to
     * width, device to size, and timestamp to userId. If a key repeats, the last value put wins.
     */
    @JvmStatic fun putIntEntries(scale: Int, map: java.util.HashMap<String?, Any>, name: String?, width: Int, height: String?, size: Int, device: String?, userId: Int, timestamp: String?) { map.put(name, scale); map.put(height, width); map.put(device, size); map.put(timestamp, userId) }
    /**
     * A null e.message is appended as the text null. The builder's whole content is then logged
     * under tag.
     */
    @JvmStatic fun logHmsError(e: Exception, sb: java.lang.StringBuilder, tag: String?) { sb.append(e.message); com.huawei.hms.support.log.HMSLog.e(tag, sb.toString()) }
    @JvmStatic fun logDebugError(e: Exception, sb: java.lang.StringBuilder, tag: String?) { sb.append(e.message); com.meizu.cloud.pushinternal.DebugLogger.e(tag, sb.toString()) }
    /**
     * Shifts, scales, then adds base: (5, 1, 2, 3) gives (5 - 1) * 2 + 3 = 11.
     */
    @JvmStatic fun interpolate(value: Float, offset: Float, scale: Float, base: Float): Float { return (value - offset) * scale + base }
    @JvmStatic fun logHmsInfo(a: String?, b: Int, tag: String?) { com.huawei.hms.support.log.HMSLog.i(tag, a + b) }
    /**
     * The sum is multiplied, not just c: (2, 3, 1, 4) gives (6 + 1) * 4 = 28, and Int overflow
     * wraps.
     */
    @JvmStatic fun mulAddMul(a: Int, b: Int, c: Int, d: Int): Int { return (a * b + c) * d }
    @JvmStatic fun logTraceInfo(a: String?, b: Int, tag: String?) { com.netease.lava.api.Trace.i(tag, a + b) }
    /**
     * The Int a is only the starting capacity, so ("n=", 3) with any non-negative a gives "n=3".
     */
    @JvmStatic fun buildSized(a: Int, b: String?, c: Int): String { return java.lang.StringBuilder(a).append(b).append(c).toString() }
    /**
     * After the encoded text is appended, the builder's entire content, including anything it held
     * before, is copied onto output.
     */
    @JvmStatic fun appendBase64(data: String?, flags: Int, sb: java.lang.StringBuilder, output: java.lang.StringBuffer) { sb.append(android.util.Base64.encodeToString(com.tencent.open.utils.j.i(data), flags)); output.append(sb.toString()) }
    @JvmStatic fun buildSizedThree(a: Int, b: String?, c: String?, d: String?): String { return java.lang.StringBuilder(a).append(b).append(c).append(d).toString() }
    @JvmStatic fun logLogUtilWarn(a: String?, e: Exception?, tag: String?) { com.netease.pharos.util.LogUtil.w(tag, a + e) }
    /**
     * Integer.toHexString treats the value as unsigned and writes lowercase digits with no leading
     * zeros, so 255 gives ff and -1 gives ffffffff.
     */
    @JvmStatic fun appendHex(value: Int, sb: java.lang.StringBuilder, tail: String?): String { sb.append(Integer.toHexString(value)); sb.append(tail); return sb.toString() }
    @JvmStatic fun queryCursorEnv(query: String?): android.database.Cursor? { return com.netease.nimlib.g.e.a().d().b(query) }
    @JvmStatic fun appendSimpleName(clazz: java.lang.Class<*>, sb: java.lang.StringBuilder): String { sb.append(clazz.getSimpleName()); return sb.toString() }
    @JvmStatic fun logPushDebug(a: String?, b: String?, tag: String?) { com.netease.push.utils.PushLog.d(tag, a + b) }
    @JvmStatic fun concatWithInt(a: String?, b: Int): String { return a + b }
    @JvmStatic fun logTraceBool(a: String?, b: Boolean, tag: String?) { com.netease.lava.api.Trace.i(tag, a + b) }
    /**
     * Evaluation runs left to right as string concatenation, so the Char is added as a character,
     * not a number: ("x", 5, '!') gives "x5!".
     */
    @JvmStatic fun concatIntChar(a: String?, b: Int, c: Char): String { return a + b + c }
    @JvmStatic fun appendStringBufferThree(sb: java.lang.StringBuffer, a: String?, b: String?, c: String?) { sb.append(a); sb.append(b); sb.append(c) }
    @JvmStatic fun concatIntString(a: String?, b: Int, c: String?): String { return a + b + c }
    @JvmStatic fun appendIntStringInt(sb: java.lang.StringBuilder, a: Int, b: String?, c: Int, d: String?) { sb.append(a); sb.append(b); sb.append(c); sb.append(d) }
    @JvmStatic fun concatIntStringInt(a: String?, b: Int, c: String?, d: Int): String { return a + b + c + d }
    @JvmStatic fun appendStringCharString(sb: java.lang.StringBuilder, a: String?, b: Char, c: String?) { sb.append(a); sb.append(b); sb.append(c) }
    @JvmStatic fun concatIntStringIntString(a: String?, b: Int, c: String?, d: Int, e: String?): String { return a + b + c + d + e }
    @JvmStatic fun appendFourStrings(sb: java.lang.StringBuilder, a: String?, b: String?, c: String?, d: String?) { sb.append(a); sb.append(b); sb.append(c); sb.append(d) }
    @JvmStatic fun concatLong(a: String?, b: Long): String { return a + b }
    /**
     * A relative path is resolved against the process working directory.
     */
    @JvmStatic fun fileExists(path: String): Boolean { return java.io.File(path).exists() }
    /**
     * The result of d.a for the packet is added to accumulator. The returned seed + delta does not
     * depend on the list.
     */
    @JvmStatic fun addPacketAndSum(packet: com.netease.nimlib.push.packet.c.f, accumulator: MutableList<Any?>, seed: Int, delta: Int): Int { accumulator.add(com.netease.nimlib.push.packet.c.d.a(packet)); return seed + delta }
    @JvmStatic fun queryCursorMeizu(query: String?): android.database.Cursor? { return com.netease.nimlib.g.e.a().e().b(query) }
    @JvmStatic fun concatUri(a: String?, uri: android.net.Uri?): String { return a + uri }
    /**
     * The !! turns a missing or null argument into a NullPointerException instead of returning
     * null.
     */
    @JvmStatic fun getNonNullArgument(call: io.flutter.plugin.common.MethodCall, key: String?, msg: String?): Any { return call.argument<Any>(key)!! }
    @JvmStatic fun concatFragment(a: String?, frag: androidx.fragment.app.Fragment?, b: String?): String { return a + frag + b }
    /**
     * The strings are appended for the caller's later use. The returned value comes only from
     * entry and may be null.
     */
    @JvmStatic fun appendAndGetEntryValue(sb: java.lang.StringBuilder, a: String?, b: String?, entry: Map.Entry<*, *>): Any? { sb.append(a); sb.append(b); return entry.value }
    @JvmStatic fun concatObject(a: String?, o: Any?): String { return a + o }
    @JvmStatic fun concatTwo(a: String?, b: String?): String { return a + b }
    @JvmStatic fun concatThreeToString(a: String?, b: String?, c: String?): String { return a + b + c }
    @JvmStatic fun concatFourStrings(a: String?, b: String?, c: String?, d: String?): String { return a + b + c + d }
    @JvmStatic fun concatFiveToString(a: String?, b: String?, c: String?, d: String?, e: String?): String { return a + b + c + d + e }
    @JvmStatic fun appendEncodedString(prefix: String?, sb: java.lang.StringBuilder, suffix: String?): String { sb.append(com.netease.nimlib.g.a.c.a(prefix)); sb.append(suffix); return sb.toString() }
    @JvmStatic fun concatTemporalField(a: String?, field: org.threeten.bp.temporal.TemporalField?): String { return a + field }
    @JvmStatic fun appendIntString(sb: java.lang.StringBuilder, num: Int, a: String?): String { sb.append(num); sb.append(a); return sb.toString() }
    /**
     * Kotlin's toString on a null String? yields "null", so (null, 2) gives 4 + 2 = 6 instead of
     * throwing.
     */
    @JvmStatic fun sumLengthAndInt(s: String?, extra: Int): Int { return s.toString().length + extra }
    @JvmStatic fun appendLongString(sb: java.lang.StringBuilder, num: Long, a: String?): String { sb.append(num); sb.append(a); return sb.toString() }
    @JvmStatic fun appendStringTwoChars(sb: java.lang.StringBuilder, a: String?, b: Char, c: Char): String { sb.append(a); sb.append(b); sb.append(c); return sb.toString() }
}
