/*
 * Decides once per app install whether the device should use a locally installed X5 core, and if
 * so fetches and installs one. isOldBranch resolves the branch through resolveBranch, stores the
 * resulting description in the x5_core_local preferences and reuses it on later calls.
 * installLocalCore needs that answer before it does anything else. It then picks a core package by
 * ABI and SDK limit, throttles retries through lastTryAt and failCount in the same preferences,
 * and starts a background thread. That thread downloads into filesDir/x5core and hands the file to
 * QbSdk.installLocalTbsCore.
 */
package com.lj250.zhaozhi.sybase.web

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.util.Log
import android.webkit.WebSettings
import android.webkit.WebView
import annotations.Exported
import com.tencent.smtt.sdk.QbSdk
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * 老机型 X5 内核本地安装。
 *
 * <p>分支判定（入口 {@link #isOldBranch}）首次解析后落盘锁死：
 * <ul>
 *  <li>能拿到系统 WebView 包版本且不是 X5 包 → 按 Chrome 主版本号分流；</li>
 *  <li>已装 X5 内核 → OLD；</li>
 *  <li>UA 里能解析出 Chrome 主版本号 → 按它分流；</li>
 *  <li>否则按 SDK_INT 兜底：SDK_INT &lt;= 28 OLD / &gt;= 29 NEW。</li>
 * </ul>
 *
 * <p>{@link #installLocalCore} 在 OLD 分支下按 ABI 选包，后台下载（失败后 6h 节流）并调
 * {@code QbSdk.installLocalTbsCore} 本地安装。
 */
object X5CoreManager {
    private const val TAG = "X5Core"

    /** 本地内核对应的 Chrome 主版本号。 */
    const val X5_CHROME_MAJOR = 89

    /**
     * describeBranch compares against this value: Chrome 88 yields OLD, and Chrome 89 or higher
     * yields NEW.
     */
    private const val MIN_SYSTEM_CHROME = 89         // 系统 Chrome 主版本号不足此值即走 OLD 分支

    /**
     * Keys must match entries of Build.SUPPORTED_ABIS exactly. The version is compared with
     * QbSdk.getTbsVersion, fileName is appended to BASE_URL, and maxSdk blocks installs on newer
     * Android releases.
     */
    private val CORES = mapOf(
        "arm64-v8a" to CoreSpec(version = 46141, fileName = "tbs_core_046141_20220915165042_nolog_fs_obfs_arm64-v8a_release.tbs", chromeMajor = 89, maxSdk = 33),
        "armeabi" to CoreSpec(version = 46250, fileName = "tbs_core_046250_20230614184645_nolog_fs_obfs_armeabi_release.tbs", chromeMajor = 89, maxSdk = 33)
    )

    /**
     * Applied to both the package versionName and the UA value. For example, a versionName of
     * "4.4" parses to 4, which is below 30, so it becomes 0 and is treated as unknown.
     */
    private const val CHROME_THRESHOLD = 30           // 低于此值的 Chrome 主版本号视为解析无效

    private const val BASE_URL = "https://tbs.imtt.qq.com/others/release/x5/"
    private const val CORE_DIR = "x5core"             // 下载产物落点
    private const val PREFS_NAME = "x5_core_local"
    private const val KEY_LAST_TRY = "lastTryAt"
    private const val KEY_FAIL_COUNT = "failCount"
    /**
     * 6 × 60 × 60 × 1000 = 21,600,000 ms.
     */
    private const val RETRY_INTERVAL_MS = 6 * 60 * 60 * 1000L  // 下载失败后 6 小时内不再重试
    private const val CONNECT_TIMEOUT_MS = 15_000
    private const val READ_TIMEOUT_MS = 30_000
    private const val BUFFER_SIZE = 65_536

    /**
     * Returns a human-readable description whose first word is OLD or NEW. isOldBranch persists
     * the whole string and only tests its prefix. The checks run in priority order, and the first
     * one that applies returns.
     */
    private fun resolveBranch(context: Context): String {
        val snapshot = currentWebViewSnapshot()
        // A null package name counts as X5 in isX5WebView, so an unreadable package always falls
        // through to the later checks.
        if (snapshot.chromeMajor > 0 && !isX5WebView(snapshot.pkgName)) {
            val chromeMajor = snapshot.chromeMajor
            return describeBranch(chromeMajor, "src=pkg pkg=${snapshot.pkgName} ver=${snapshot.versionName}")
        }

        // 条件1：已装过 X5 内核 → OLD。
        val coreVer = try { QbSdk.getTbsVersion(context) } catch (_: Throwable) { 0 }
        if (coreVer > 0) {
            return "OLD src=installed-core coreVer=$coreVer sdk=${Build.VERSION.SDK_INT} action=启用X5(迁移兼容)"
        }

        // 条件2：UA 解析拿到有效 Chrome 主版本号 → 按它分流；拿不到/异常则回退到条件3。
        val major = try { parseChromeMajor(WebSettings.getDefaultUserAgent(context)) } catch (e: Throwable) {
            Log.d(TAG, "getDefaultUserAgent 失败：$e"); 0
        }
        // A UA with no Chrome token, or a major below 30, parses to a value under the threshold
        // and falls through to the SDK fallback.
        if (major >= CHROME_THRESHOLD) return describeBranch(major, "src=ua")

        // 条件3(兜底)：按 SDK_INT（<=28 OLD、>=29 NEW）。
        val sdk = Build.VERSION.SDK_INT
        val branch = if (sdk <= 28) "OLD" else "NEW"
        return "$branch src=sdk-fallback sdk=$sdk"
    }

    /**
     * Returns true only for HTTP 200 with a non-empty body that matches Content-Length when the
     * server sends one. Any existing file at target is overwritten. The caller deletes the file on
     * false.
     */
    private fun download(url: String, target: File): Boolean {
        var connection: HttpURLConnection? = null
        try {
            val conn = URL(url).openConnection() as HttpURLConnection
            conn.connectTimeout = CONNECT_TIMEOUT_MS
            conn.readTimeout = READ_TIMEOUT_MS
            conn.instanceFollowRedirects = true
            conn.setRequestProperty("User-Agent", "Mozilla/5.0")
            connection = conn
            val responseCode = conn.responseCode
            if (responseCode != 200) {
                Log.w(TAG, "内核下载 HTTP $responseCode")
                return false
            }
            // This is -1 when the length is unknown, which skips the completeness check below.
            val expected = conn.contentLengthLong
            var written = 0L
            conn.inputStream.use { input ->
                FileOutputStream(target).use { output ->
                    val buffer = ByteArray(BUFFER_SIZE)
                    while (true) {
                        val read = input.read(buffer)
                        // read returns -1 at end of stream.
                        if (read <= 0) break
                        output.write(buffer, 0, read)
                        written += read
                    }
                    output.flush()
                }
            }
            // 服务端给了长度时校验是否下全
            if (expected > 0L && written != expected) {
                Log.w(TAG, "内核下载不完整：$written/$expected")
                return false
            }
            // An empty 200 response still counts as a failure.
            return written > 0L
        } catch (e: Throwable) {
            Log.w(TAG, "内核下载异常", e)
            return false
        } finally {
            // Errors from disconnect are swallowed so they cannot change the result already
            // returned.
            try { connection?.disconnect() } catch (_: Throwable) { }
        }
    }

    private fun isDebugForceOld(context: Context): Boolean {
        return false
    }

    private fun isX5WebView(pkgName: String?): Boolean {
        // A null name returns true, which makes callers treat an unknown package like an X5 one.
        val pkg = pkgName?.lowercase() ?: return true
        return pkg.contains("tbs") || pkg.contains("mtt") || pkg.contains("x5")
    }

    /**
     * "89.0.4389.105" yields 89. Null, blank or non-numeric input such as "abc.1" yields 0.
     */
    private fun parseMajorVersion(versionName: String?): Int =
        versionName?.trim().orEmpty().takeIf { it.isNotEmpty() }
            ?.substringBefore('.')
            ?.toIntOrNull() ?: 0

    /**
     * Takes the first match. For example, "... Chrome/74.0.3729.136 Mobile ..." yields 74. Without
     * a match the result is 0.
     */
    private fun parseChromeMajor(ua: String?): Int =
        Regex("Chrome/(\\d+)").find(ua.orEmpty())?.groupValues?.get(1)?.toIntOrNull() ?: 0

    private fun findCoreForAbi(): Pair<String, CoreSpec>? {
        // SUPPORTED_ABIS lists ABIs in the device's preference order, so the first one that has a
        // package wins. A device listing arm64-v8a, armeabi-v7a, armeabi gets arm64-v8a; one
        // listing only armeabi-v7a gets null.
        for (abi in Build.SUPPORTED_ABIS) {
            CORES[abi]?.let { return abi to it }
        }
        return null
    }

    /** 清内核源包下载残留（filesDir/x5core）。 */
    @Exported
    @JvmStatic
    fun clearDownloadLeftovers(context: Context) = runCatching {
        // Deletes only the direct children, not the directory itself. runCatching absorbs
        // failures, and the trailing let makes the function return Unit.
        java.io.File(context.applicationContext.filesDir, CORE_DIR).listFiles()?.forEach { it.delete() }
    }.onFailure { Log.d(TAG, "清理内核下载残留失败：$it") }.let { }

    /**
     * OLD 分支下按 ABI 选包、后台下载并本地安装；已装到目标版本时只清理下载残留。
     */
    @Exported
    @JvmStatic
    fun installLocalCore(context: Context) {
        // The application context is what gets captured by the download thread.
        val app = context.applicationContext
        if (!isOldBranch(app)) {
            Log.d(TAG, "非老机型，不安装本地内核")
            return
        }
        val found = findCoreForAbi()
        if (found == null) {
            Log.w(
                TAG,
                "ABI ${Build.SUPPORTED_ABIS.joinToString()} 在可用内核表 ${CORES.keys.joinToString()}" +
                    " 里没有对应包 → 该设备无法本地安装，只能等服务端下发"
            )
            return
        }
        val (abi, spec) = found
        val sdk = Build.VERSION.SDK_INT
        // For example, sdk 34 exceeds maxSdk 33, so the device is skipped.
        if (sdk > spec.maxSdk) {
            Log.w(
                TAG,
                "Android ${Build.VERSION.RELEASE}（sdk=$sdk）超出内核 ${spec.version} 的支持上限（maxSdk=${spec.maxSdk}）" +
                    "，装了也加载不了 → 跳过下载，只等服务端下发"
            )
            return
        }
        val coreVer = try { QbSdk.getTbsVersion(app) } catch (_: Throwable) { 0 }
        if (coreVer >= spec.version) {
            Log.d(
                TAG,
                "内核已安装 coreVer=$coreVer ≥ 目标 ${spec.version}（canLoadX5=${QbSdk.canLoadX5(app)}），跳过下载并清理残留"
            )
            // Same cleanup as clearDownloadLeftovers, inlined without its error handling.
            File(app.filesDir, CORE_DIR).listFiles()?.forEach { it.delete() }
            return
        }
        val prefs = app.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val now = System.currentTimeMillis()
        val lastTry = prefs.getLong(KEY_LAST_TRY, 0L)
        val failCount = prefs.getInt(KEY_FAIL_COUNT, 0)
        // Throttling applies only after a recorded failure. If a failure was recorded at time T, a
        // call at T+5h is skipped and a call at T+7h retries. A success resets the count to 0.
        if (!isDebugForceOld(app) && failCount > 0 && now - lastTry < RETRY_INTERVAL_MS) {
            Log.d(TAG, "距上次失败不足 6h（第 $failCount 次），本次跳过")
            return
        }
        // Stamped before the thread starts, so the 6h window counts from the start of the attempt,
        // not from when the failure was detected.
        prefs.edit().putLong(KEY_LAST_TRY, now).apply()
        // The thread receives the failCount read above and derives the new count from it, rather
        // than re-reading the preferences.
        Thread({ downloadAndInstall(spec, app, abi, prefs, failCount) }, "x5-core-download").start()
    }

    /**
     * Runs on the x5-core-download thread. Each failure path increments failCount, and only a call
     * to installLocalTbsCore that does not throw resets it.
     */
    private fun downloadAndInstall(
        spec: CoreSpec,
        context: Context,
        abi: String,
        prefs: SharedPreferences,
        failCount: Int
    ) {
        val url = BASE_URL + spec.fileName
        val dir = File(context.filesDir, CORE_DIR)
        dir.mkdirs()
        // The local name depends only on the version, so a retry overwrites the previous file.
        val file = File(dir, "tbs_core_${spec.version}.tar")
        Log.d(TAG, "开始下载内核 ABI=$abi ver=${spec.version} Chrome/${spec.chromeMajor}：$url")
        if (!download(url, file)) {
            // Removes any partial file so leftovers do not accumulate.
            file.delete()
            val fails = failCount + 1
            prefs.edit().putInt(KEY_FAIL_COUNT, fails).apply()
            Log.w(TAG, "内核下载失败（第 $fails 次），6h 后再试")
            return
        }
        val length = file.length()
        Log.d(TAG, "内核下载完成 ${length / 1024 / 1024}MB，开始本地安装")
        try {
            QbSdk.installLocalTbsCore(context, spec.version, file.absolutePath)
            prefs.edit().putInt(KEY_FAIL_COUNT, 0).apply()
            Log.d(
                TAG,
                "已调用 installLocalTbsCore(ver=${spec.version})，下次冷启动生效；当前 canLoadX5=" +
                    "${QbSdk.canLoadX5(context)} coreVer=${QbSdk.getTbsVersion(context)}"
            )
        } catch (e: Throwable) {
            // The downloaded file stays in x5core. It is removed later by clearDownloadLeftovers,
            // or by installLocalCore once coreVer reaches the target.
            prefs.edit().putInt(KEY_FAIL_COUNT, failCount + 1).apply()
            Log.w(TAG, "installLocalTbsCore 异常", e)
        }
    }

    /** 系统 WebView 的 Chrome 主版本号：优先取 WebView 包版本，其次解析 UA，都无效时为 0。 */
    @Exported
    @JvmStatic
    fun detectChromeMajor(context: Context): Int {
        // Unlike resolveBranch, this uses the package version even when the package name looks
        // like X5.
        val fromPackage = currentWebViewSnapshot().chromeMajor
        if (fromPackage > 0) return fromPackage
        return try {
            // A UA major below 30 is reported as 0.
            parseChromeMajor(WebSettings.getDefaultUserAgent(context)).takeIf { it >= CHROME_THRESHOLD } ?: 0
        } catch (e: Throwable) {
            Log.d(TAG, "getDefaultUserAgent 失败：$e")
            0
        }
    }

    /**
     * chromeMajor appears only in log output. The other fields drive URL building, version
     * comparison and the SDK limit.
     */
    private data class CoreSpec(
        val version: Int,
        val fileName: String,
        val chromeMajor: Int,
        val maxSdk: Int
    )

    private data class WebViewSnapshot(
        val pkgName: String?,
        val versionName: String?,
        val chromeMajor: Int
    )

    /**
     * Any throwable yields a snapshot with null fields and chromeMajor 0, which sends callers to
     * their fallbacks.
     */
    private fun currentWebViewSnapshot(): WebViewSnapshot = try {
        val webViewPackage = WebView.getCurrentWebViewPackage()
        val versionName = webViewPackage?.versionName
        val major = parseMajorVersion(versionName).takeIf { it >= CHROME_THRESHOLD } ?: 0
        WebViewSnapshot(pkgName = webViewPackage?.packageName, versionName = versionName, chromeMajor = major)
    } catch (e: Throwable) {
        Log.d(TAG, "getCurrentWebViewPackage 失败：$e")
        WebViewSnapshot(pkgName = null, versionName = null, chromeMajor = 0)
    }

    private const val DEBUG_FORCE_OLD_FILE = "x5_debug_force_old"
    private const val BRANCH_NEW = "NEW"
    private const val BRANCH_OLD = "OLD"
    private const val KEY_BRANCH_LOCK = "branchLock"

    /**
     * Marked volatile so a log call from another thread sees the flag. The first message is tagged
     * X5BRANCH and later ones X5BRANCH_AGAIN.
     */
    @Volatile
    private var branchLogged = false

    private fun describeBranch(major: Int, src: String): String {
        // For example, major 74 with src=ua on sdk 27 gives "OLD src=ua chrome=74 sdk=27
        // action=…".
        val old = major < MIN_SYSTEM_CHROME
        val action = if (old) "启用X5(内核Chrome/89)" else "锁系统内核"
        return "${if (old) BRANCH_OLD else BRANCH_NEW} $src chrome=$major sdk=${Build.VERSION.SDK_INT} action=$action"
    }

    private fun logBranch(message: String) {
        if (branchLogged) {
            android.util.Log.d(TAG, "X5BRANCH_AGAIN=$message")
        } else {
            branchLogged = true
            android.util.Log.d(TAG, "X5BRANCH=$message")
        }
    }

    /**
     * 首次解析后落盘锁死，此后只要锁在就照它走，不再重判。debug 强制开关不落锁。
     */
    @Exported
    @JvmStatic
    fun isOldBranch(context: Context): Boolean {
        val app = context.applicationContext
        if (isDebugForceOld(app)) {
            logBranch("$BRANCH_OLD hit=debug-force reason=files/$DEBUG_FORCE_OLD_FILE")
            return true
        }
        val prefs = app.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // The stored value is the full description from resolveBranch. Only its OLD prefix decides
        // the result.
        val locked = prefs.getString(KEY_BRANCH_LOCK, null)
        if (locked != null) {
            logBranch("$locked hit=locked")
            return locked.startsWith(BRANCH_OLD)
        }
        val first = resolveBranch(app)
        // The lock is written once, with apply, which is asynchronous. Only clearing these
        // preferences triggers a new resolution.
        prefs.edit().putString(KEY_BRANCH_LOCK, first).apply()
        logBranch("$first hit=first-run（已落盘，此后该设备固定走这条分支）")
        return first.startsWith(BRANCH_OLD)
    }
}
