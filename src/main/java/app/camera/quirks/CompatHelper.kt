/*
 * Collects static helpers for camera quirk settings, camera mode lookup, single-element coroutine
 * contexts, ad request tagging, main-thread dispatch, emoji font discovery, PDF page rendering and
 * themed color resource loading, plus an abstract control class whose two concrete methods branch
 * on whether the instance is a DocumentQuery or a SortedQuery. Only two pieces of shared state
 * exist: the instant-app cache fields, which isInstantApp guards with the companion lock, and the
 * color cache, which loadColorStateList guards with ColorStateListCache.lock. Quirk settings flow
 * from a Bundle through loadQuirkClassNames and loadQuirkClasses into a QuirkSettings, and the
 * camera mode checks build on the list from getAeAvailableModes.
 */
package app.camera.quirks

import ads.AdRequestInfo
import ads.MobileAdsSettings
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.pdf.PdfRenderer
import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.text.InputFilter
import android.text.TextUtils
import android.text.method.TransformationMethod
import android.util.Log
import android.util.Pair
import android.util.SparseArray
import android.util.TypedValue
import android.view.KeyEvent
import androidx.emoji2.text.u_2
import androidx.emoji2.text.v_2
import camera.CameraCharacteristicsRef
import checks.Checks
import com.google.android.gms.common.api.internal.ListenerHolder
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.ads.zzbfu
import com.google.android.gms.internal.ads.zzbgc
import com.google.android.gms.internal.ads.zzcep
import com.google.android.gms.internal.ads.zzdwa
import com.google.android.gms.internal.ads.zzdwk
import com.google.android.gms.internal.ads.zzfhh
import control.ControlCallback
import app.camera.CameraCharacteristicsWrapper
import core.ModeCallback
import app.camera.MultiRoleNode
import core.StageFormatter
import fonts.SignatureLookup
import functions.FoldAccumulator
import holders.BooleanHolder
import holders.IntHolder
import holders.ObjectHolder
import inspect.UriInspector
import lists.UnmodifiableList
import lists.UnmodifiableRandomList
import lists.WrappableList
import logging.Logger2
import mode.Mode
import ordering.Directions
import paths.DocumentPath
import query.DocumentQuery
import query.QueryScope
import query.SortBound
import query.SortField
import query.SortOrder
import query.SortState
import query.SortedQuery
import quirk.Quirk
import quirk.QuirkSettings
import res.ColorStateListCache
import res.ColorStateListCacheEntry
import res.ColorStateListCacheKey
import res.ColorStateListInflater
import res.ColorStateListLoader
import app.util.ExecutorTask
import widget.DrawableManager
import java.io.File
import java.util.Collections
import java.util.LinkedList
import java.util.Locale
import java.util.RandomAccess
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

/**
 * Implements ControlCallback and leaves most setters abstract; the open members give fixed
 * defaults (false, null or no-op) that subclasses may override. getCanonicalId2 and
 * resolveFilePath expect the concrete instance to also be a DocumentQuery or a SortedQuery, and
 * they throw NoWhenBranchMatchedException for anything else.
 */
abstract class CompatHelper : ControlCallback {
    abstract fun reset(): Unit
    abstract fun setTorchMode(torchMode: Boolean): Unit
    abstract fun setZoomEnabled(enabled: Boolean): Unit
    abstract fun setSelectedState(enabled: Boolean): Unit
    abstract fun requestFocus(): Unit
    open fun isSupportedOnDevice(): Boolean {
      return false
    }
    abstract fun setAutoFocusEnabled(enabled: Boolean): Unit
    abstract fun setAeLocked(enabled: Boolean): Unit
    abstract fun dispatchKey(keyCode: Int, keyEvent: KeyEvent): Boolean
    open fun handleKeyEvent(keyEvent: KeyEvent): Boolean {
      return false
    }
    open fun onCleanup(): Unit {}
    open fun isCancelled(): Boolean {
      return false
    }
    abstract fun isDisabled(): Boolean
    abstract fun isAvailable(): Boolean
    open fun startMode(callback: ModeCallback): Mode? {
      return null
    }
    abstract fun getContext(): Context
    open fun getCanonicalId2(): String {
      if (this is DocumentQuery) {
        // Joins the URI's parts with '|', and StageFormatter(4) formats each part.
        return (uri.parts() as Iterable<*>).joinToString(separator = "|", transform = StageFormatter(4))
      } else if (this is SortedQuery) {
        val sortState: SortState = state
        val group: String? = sortState.group
        val limit: Long = sortState.limit
        val upperBound: SortBound? = sortState.upperBound
        val lowerBound: SortBound? = sortState.lowerBound
        // The id is built once and stored back in sortState.canonicalId, so later calls return the
        // stored string without rereading the group, fields, orders, limit or bounds.
        var canonicalId: String? = sortState.canonicalId
        if (canonicalId == null) {
          val sb = StringBuilder()
          // Segments follow a fixed order: path, optional |cg: group, |f: field ids, |ob: order
          // fields with direction, optional |l: limit, then bounds. With path 'rooms', no group,
          // no fields, one order on 'name' whose direction matches 1, and limit 10, the result is
          // 'rooms|f:|ob:nameasc|l:10'.
          sb.append(sortState.path.canonicalString())
          if (group != null) {
            sb.append("|cg:")
            sb.append(group)
          }
          sb.append("|f:")
          for (field in sortState.fields as List<SortField>) {
            sb.append(field.canonicalId())
          }
          sb.append("|ob:")
          for (order in sortState.orders as List<SortOrder>) {
            sb.append(order.field.canonicalString())
            sb.append(if (Directions.isSame(order.direction, 1)) "asc" else "desc")
          }
          // A limit of -1 marks no limit, so the |l: segment is left out.
          if (limit != -1L) {
            sb.append("|l:")
            sb.append(limit)
          }
          // Each bound adds a segment with a one-letter prefix chosen from its before flag,
          // followed by its position string.
          if (lowerBound != null) {
            sb.append("|lb:")
            sb.append(if (lowerBound.before) "b:" else "a:")
            sb.append(lowerBound.positionString())
          }
          if (upperBound != null) {
            sb.append("|ub:")
            sb.append(if (upperBound.before) "a:" else "b:")
            sb.append(upperBound.positionString())
          }
          val sb2 = sb.toString()
          sortState.canonicalId = sb2
          canonicalId = sb2
        }
        return canonicalId!!
      } else {
        throw NoWhenBranchMatchedException()
      }
    }
    abstract fun getInputType(): Int
    abstract fun setFilters(inputFilterArr: Array<InputFilter>): Array<InputFilter>
    abstract fun setTransformationMethod(transformationMethod: TransformationMethod): TransformationMethod
    abstract fun setHintText(charSequence: CharSequence): Unit
    abstract fun setPlaceholderText(text: String): Unit
    abstract fun setMaxLines(maxLines: Int): Unit
    open fun isEditing(): Boolean {
      return false
    }
    abstract fun setEnabledState(enabled: Boolean): Unit
    open fun resolveFilePath(): DocumentPath? {
      if (this is DocumentQuery) {
        val documentUri = uri
        if (UriInspector.scopeOf(documentUri) == QueryScope.DOCUMENTS) {
          val ids = UriInspector.documentIds(documentUri)
          // A documents-scoped URI with zero ids or several ids yields null, as does any other
          // scope.
          if (ids != null && ids.size == 1) {
            return DocumentPath.fromString(ids[0])
          }
        }
      } else if (this !is SortedQuery) {
        throw NoWhenBranchMatchedException()
      } else if (state.targetsSingleDocument()) {
        return state.path
      }
      return null
    }

    companion object {
      @JvmField
      var appContext: Context? = null

      @JvmField
      var instantAppCache: Boolean? = null

      @JvmStatic
      fun plusContext(element: CoroutineContext.Element, coroutineContext: CoroutineContext): CoroutineContext {
        // Adding to an empty context yields just the element. Otherwise the existing context is
        // folded with the element as the starting accumulator, and FoldAccumulator(8) combines
        // each entry.
        if (coroutineContext == EmptyCoroutineContext) {
          return element
        }
        return coroutineContext.fold<CoroutineContext>(element, FoldAccumulator(8))
      }

      @JvmStatic
      fun minusKey(element: CoroutineContext.Element, coroutineContextKey: CoroutineContext.Key<*>): CoroutineContext {
        // Behaves like a single-element context: removing its own key leaves
        // EmptyCoroutineContext, and any other key leaves the element unchanged.
        return if (element.key == coroutineContextKey) EmptyCoroutineContext else element
      }

      @JvmStatic
      fun matchesManufacturerOrBrand(str: String): Boolean {
        // Both comparisons ignore case, so 'abc' matches 'ABC' in either the manufacturer field or
        // the brand field.
        return Build.MANUFACTURER.equals(str, ignoreCase = true) || Build.BRAND.equals(str, ignoreCase = true)
      }

      @JvmStatic
      fun isProblematicHardware(): Boolean {
        // SOC_MANUFACTURER exists only from API 31, so the version test must run first. Below 31,
        // the check falls through to the hardware string.
        if (Build.VERSION.SDK_INT >= 31 && "Spreadtrum".equals(Build.SOC_MANUFACTURER, ignoreCase = true)) {
          return true
        }
        val lowerCase = Build.HARDWARE.lowercase(Locale.ROOT)
        val delimiter = "ums"
        // Any hardware string containing 'ums' matches regardless of brand. Otherwise only the
        // named brand matches, and only when its hardware string contains 'sp'.
        if (!lowerCase.contains(delimiter, ignoreCase = false)) {
          return if (matchesManufacturerOrBrand("Itel")) {
            val lowerCase2 = Build.HARDWARE.lowercase(Locale.ROOT)
            lowerCase2.contains("sp", ignoreCase = false)
          } else {
            false
          }
        }
        return true
      }

      @JvmStatic
      fun loadQuirkSettings(context: Context, bundle: Bundle): QuirkSettings {
        // When DEFAULT_QUIRK_ENABLED is absent, quirks are enabled by default; the two force lists
        // default to empty.
        val defaultEnabled = bundle.getBoolean("androidx.camera.core.quirks.DEFAULT_QUIRK_ENABLED", true)
        val forceEnabled: Array<String> = loadQuirkClassNames(context, bundle, "androidx.camera.core.quirks.FORCE_ENABLED")
        val forceDisabled: Array<String> = loadQuirkClassNames(context, bundle, "androidx.camera.core.quirks.FORCE_DISABLED")
        Logger2.debug("QuirkSettingsLoader", "Loaded quirk settings from metadata:")
        Logger2.debug("QuirkSettingsLoader", "  KEY_DEFAULT_QUIRK_ENABLED = $defaultEnabled")
        Logger2.debug("QuirkSettingsLoader", "  KEY_QUIRK_FORCE_ENABLED = " + java.util.Arrays.toString(forceEnabled))
        Logger2.debug("QuirkSettingsLoader", "  KEY_QUIRK_FORCE_DISABLED = " + java.util.Arrays.toString(forceDisabled))
        // loadQuirkClasses already returns a HashSet, and the HashSet constructor copies it, so
        // QuirkSettings receives its own set for each list.
        return QuirkSettings(defaultEnabled, HashSet(loadQuirkClasses(forceEnabled)), HashSet(loadQuirkClasses(forceDisabled)))
      }

      @JvmStatic
      fun loadQuirkClassNames(context: Context, bundle: Bundle, str: String): Array<String> {
        // Three failure paths return an empty array: the key is absent; the key holds -1 (which
        // getInt also returns when the stored value is not an int); or the resource ID does not
        // resolve to a string array.
        if (!bundle.containsKey(str)) {
          return arrayOf()
        }
        val resId = bundle.getInt(str, -1)
        if (resId == -1) {
          Logger2.warn("QuirkSettingsLoader", "Resource ID not found for key: $str")
          return arrayOf()
        }
        return try {
          context.resources.getStringArray(resId)
        } catch (e: Resources.NotFoundException) {
          Logger2.error("QuirkSettingsLoader", "Quirk class names resource not found: $resId", e)
          arrayOf()
        }
      }

      @JvmStatic
      fun loadQuirkClasses(strArr: Array<String>): HashSet<Class<*>> {
        val hashSet = HashSet<Class<*>>()
        for (str in strArr) {
          var cls: Class<*>? = null
          try {
            val quirkClass = Quirk::class.java
            // Class.forName loads and initializes the named class. Names that fail to load, and
            // classes that do not implement Quirk, are logged and skipped, so the result holds
            // only Quirk types, with duplicates collapsed by the set.
            val candidate = Class.forName(str)
            if (quirkClass.isAssignableFrom(candidate)) {
              cls = candidate
            } else {
              Logger2.warn("QuirkSettingsLoader", "$str does not implement the Quirk interface.")
            }
          } catch (e: ClassNotFoundException) {
            Logger2.error("QuirkSettingsLoader", "Class not found: $str", e)
          }
          if (cls != null) {
            hashSet.add(cls)
          }
        }
        return hashSet
      }

      @JvmStatic
      fun normalizeRequesterType(requesterType: String?): String {
        // Null or empty input maps to 'unspecified'. The nine names requester_type_0 through
        // requester_type_8 map to their trailing digit, so 'requester_type_3' gives '3'. Any other
        // string is returned unchanged.
        if (requesterType == null || TextUtils.isEmpty(requesterType)) {
          return "unspecified"
        }
        when (requesterType) {
          "requester_type_0" -> {
            return "0"
          }
          "requester_type_1" -> {
            return "1"
          }
          "requester_type_2" -> {
            return "2"
          }
          "requester_type_3" -> {
            return "3"
          }
          "requester_type_4" -> {
            return "4"
          }
          "requester_type_5" -> {
            return "5"
          }
          "requester_type_6" -> {
            return "6"
          }
          "requester_type_7" -> {
            return "7"
          }
          "requester_type_8" -> {
            return "8"
          }
          else -> {}
        }
        return requesterType
      }

      @JvmStatic
      fun log(reporter: zzdwk, source: zzdwa, label: String, vararg pairs: Pair<*, *>) {
        val zzha: zzbfu = zzbgc.zzha
        // Nothing is logged unless the flag zzha reads true from the MobileAdsSettings flags. When
        // it does, the label, reporter, source and pairs are handed to the zzcep.zza executor as
        // an ExecutorTask.
        if (!(MobileAdsSettings.instance.flags.zza(zzha) as Boolean)) {
          return
        }
        zzcep.zza.execute(ExecutorTask(18, label, reporter, source, pairs))
      }

      @JvmStatic
      fun getRequestType(adConfig: zzfhh): Int {
        // zzq takes precedence and gives 2. Otherwise the code depends on which of attachment and
        // attachmentKey are set: neither gives 1, both give 5, only attachment gives 3, only
        // attachmentKey gives 4.
        if (adConfig.zzq) {
          return 2
        }
        val requestInfo = adConfig.zzd
        val attachment = requestInfo.attachment
        val attachmentKey = requestInfo.attachmentKey
        return if (attachment == null && attachmentKey == null) {
          1
        } else if (attachment != null && attachmentKey != null) {
          5
        } else if (attachment != null) {
          3
        } else {
          4
        }
      }

      @JvmStatic
      fun convertLongDuration(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
        // TimeUnit.convert truncates toward zero and saturates at Long.MIN_VALUE or Long.MAX_VALUE
        // on overflow, so 1500 milliseconds converted to seconds gives 1.
        return targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())
      }

      @JvmStatic
      fun convertLongDurationUnits(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
        // Performs the same conversion as convertLongDuration, with the same truncation and
        // saturation.
        return targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())
      }

      @JvmStatic
      fun checkToIndex(toIndex: Int, size: Int) {
        // A toIndex equal to size passes, because the end index is exclusive. Negative values are
        // not checked here.
        if (toIndex > size) {
          throw IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").")
        }
      }

      @JvmStatic
      fun wrapList(list: List<*>): List<*> {
        // Unwraps rather than wraps when the list is already a known wrapper: a WrappableList
        // yields wrapped(), and an UnmodifiableList yields its delegate. Any other list is
        // wrapped, and UnmodifiableRandomList keeps the RandomAccess marker when the source has
        // it.
        if (list is WrappableList) {
          return (list as WrappableList).wrapped()
        } else if (list is UnmodifiableList) {
          return (list as UnmodifiableList).delegate
        } else {
          return if (list is RandomAccess) UnmodifiableRandomList(list) else UnmodifiableList(list)
        }
      }

      @JvmStatic
      fun wrapBoolean(value: Boolean): BooleanHolder {
        val booleanHolder = BooleanHolder()
        // Stored as an int flag
        booleanHolder.value = if (value) 1 else 0
        return booleanHolder
      }

      @JvmStatic
      fun wrapObject(obj: Any?): ObjectHolder {
        val objectHolder = ObjectHolder()
        objectHolder.value = obj
        return objectHolder
      }

      @JvmStatic
      fun wrapInt(value: Int): IntHolder {
        val intHolder = IntHolder()
        intHolder.value = value
        return intHolder
      }

      @JvmStatic
      @Synchronized
      fun isInstantApp(context: Context): Boolean {
        // The result is cached per application context. A cache hit needs both fields set and the
        // same context instance by identity; a different context refreshes the cache. The method
        // is synchronized, so the two fields are read and written together.
        val applicationContext = context.applicationContext
        if (appContext != null && instantAppCache != null && appContext === applicationContext) {
          return instantAppCache!!
        }
        // Clearing the cached value first means that, if the PackageManager call throws, no stale
        // answer remains, and the next call queries again.
        instantAppCache = null
        val isInstantApp = applicationContext.packageManager.isInstantApp
        instantAppCache = isInstantApp
        appContext = applicationContext
        return isInstantApp
      }

      @JvmStatic
      fun isMainThread(): Boolean {
        // Compares thread identity with the main looper's thread, so the result is true only on
        // the thread that owns the main Looper.
        return Looper.getMainLooper().thread == Thread.currentThread()
      }

      @JvmStatic
      fun checkMainThread() {
        Checks.checkState("Not in application's main thread", isMainThread())
      }

      @JvmStatic
      fun runOnMainThread(runnable: Runnable) {
        // On the main thread, the runnable runs synchronously before this method returns. On any
        // other thread it is queued, and the result of post (false if the main looper cannot
        // accept messages) is passed to Checks.checkState.
        if (isMainThread()) {
          runnable.run()
        } else {
          Checks.checkState("Unable to post to main thread", Handler(Looper.getMainLooper()).post(runnable))
        }
      }

      @JvmStatic
      fun appendObjectId(sb: StringBuilder, obj: Any?) {
        if (obj == null) {
          sb.append("null")
          return
        }
        // Anonymous classes have an empty simple name, so the text after the last dot of the full
        // name is used instead, e.g. 'a.b.Outer$1' gives 'Outer$1'; a name without a dot is used
        // whole. The output ends with '{' and the identity hash in hex, so an overridden hashCode
        // does not affect it.
        var simpleName = obj.javaClass.simpleName
        if (simpleName.isEmpty()) {
          val name = obj.javaClass.name
          val lastIndexOf = name.lastIndexOf('.')
          if (lastIndexOf > 0) {
            simpleName = name.substring(lastIndexOf + 1)
          } else {
            simpleName = name
          }
        }
        sb.append(simpleName)
        sb.append('{')
        sb.append(Integer.toHexString(System.identityHashCode(obj)))
      }

      @JvmStatic
      fun getQueryInfoType(adRequestInfo: AdRequestInfo?): String? {
        // Only a missing request or missing extras produce 'unspecified'. Extras without the
        // query_info_type key produce null from Bundle.getString.
        if (adRequestInfo != null) {
          val extras = adRequestInfo.extras
          if (extras != null) {
            return extras.getString("query_info_type")
          }
        }
        return "unspecified"
      }

      // Last value of the progression from start towards end with the given step
      @JvmStatic
      fun alignDownToStep(start: Int, end: Int, step: Int): Int {
        // Worked example with a positive step: start 0, end 10, step 3 gives endRem 1, startMod 0,
        // diff 1 and a result of 9, the last of 0, 3, 6, 9. Remainders are shifted into [0, step)
        // because Kotlin's % keeps the sign of the dividend. When start already reaches or passes
        // end, end itself is returned.
        if (step > 0) {
          if (start >= end) {
            return end
          }
          val endMod = end % step
          val endRem = if (endMod < 0) endMod + step else endMod
          val startMod = start % step
          val diff = (endRem - if (startMod < 0) startMod + step else startMod) % step
          return end - (if (diff < 0) diff + step else diff)
        } else if (step >= 0) {
          // A step of zero defines no progression, so it is rejected.
          throw IllegalArgumentException("Step is zero.")
        } else if (start <= end) {
          return end
        } else {
          // A negative step mirrors the positive case: start 10, end 0, step -3 gives startRem 1,
          // endRem 0, diff 1 and a result of 1, the last of 10, 7, 4, 1.
          val negatedStep = -step
          val startMod = start % negatedStep
          val startRem = if (startMod < 0) startMod + negatedStep else startMod
          val endMod = end % negatedStep
          val diff = (startRem - if (endMod < 0) endMod + negatedStep else endMod) % negatedStep
          return end + (if (diff < 0) diff + negatedStep else diff)
        }
      }

      @JvmStatic
      fun getElementByKey(element: CoroutineContext.Element, coroutineContextKey: CoroutineContext.Key<*>): CoroutineContext.Element? {
        // Lookup on a single element answers only for its own key and returns null for any other
        // key.
        if (element.key != coroutineContextKey) {
          return null
        }
        return element
      }

      @JvmStatic
      fun createListenerHolder(looper: Looper, listener: Any?, listenerType: String?): ListenerHolder<Any?> {
        // The null checks run in the order listener, looper, type, so when several arguments are
        // null, the listener message is the one reported.
        Preconditions.checkNotNull(listener, "Listener must not be null")
        Preconditions.checkNotNull(looper, "Looper must not be null")
        Preconditions.checkNotNull(listenerType, "Listener type must not be null")
        return ListenerHolder<Any?>(looper, listener, listenerType)
      }

      @JvmStatic
      fun createEmojiConfig(context: Context): v_2? {
        val signatureLookup: SignatureLookup = if (Build.VERSION.SDK_INT >= 28) androidx.emoji2.text.c_2(1) else SignatureLookup(1)
        val packageManager = context.packageManager
        Checks.checkNotNull(packageManager, "Package manager required to locate emoji font provider")
        // Providers are found through the LOAD_EMOJI_FONT intent action. Entries without
        // providerInfo are skipped, and the first one that passes the system-app test is taken, so
        // any later matches are ignored.
        val queryIntentContentProviders = packageManager.queryIntentContentProviders(Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0).iterator()
        var providerInfo: ProviderInfo? = null
        while (queryIntentContentProviders.hasNext()) {
          val info = queryIntentContentProviders.next().providerInfo ?: continue
          val applicationInfo = info.applicationInfo
          // Only providers from system apps are accepted
          if (applicationInfo != null && applicationInfo.flags and 1 == 1) {
            providerInfo = info
            break
          }
        }
        // The request lists the provider's authority and package, a fixed query string, and the
        // provider package's signatures as byte arrays inside a single-element list. If the
        // package cannot be found during signature lookup, the NameNotFoundException is logged
        // with Log.wtf and no config is produced.
        val fontRequest: MultiRoleNode? = if (providerInfo != null) {
          try {
            val authority = providerInfo.authority
            val packageName = providerInfo.packageName
            val arrayList = ArrayList<ByteArray>()
            for (signature in signatureLookup.getSignatures(packageManager, packageName)) {
              arrayList.add(signature.toByteArray())
            }
            MultiRoleNode(authority, packageName, "emojicompat-emoji-font", Collections.singletonList(arrayList))
          } catch (e: PackageManager.NameNotFoundException) {
            Log.wtf("emoji2.text.DefaultEmojiConfig", e)
            null
          }
        } else {
          null
        }
        // Null is returned whenever no suitable provider or signature set was found. Otherwise u_2
        // is built from the context and the request, then wrapped in v_2.
        return if (fontRequest != null) v_2(u_2(context, fontRequest)) else null
      }

      @JvmStatic
      fun getAeAvailableModes(characteristics: CameraCharacteristicsRef): List<Int> {
        // A device that does not report the key yields the single-entry list [0] rather than null
        // or an empty list.
        val fallback = intArrayOf(0)
        val modes = (characteristics as CameraCharacteristicsWrapper).get(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES)
        return ((modes ?: fallback) as IntArray).asList()
      }

      @JvmStatic
      fun getAfAvailableModes(characteristics: CameraCharacteristicsRef): List<Int> {
        // Uses the same [0] fallback when AF modes are not reported.
        val fallback = intArrayOf(0)
        val modes = (characteristics as CameraCharacteristicsWrapper).get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES)
        return ((modes ?: fallback) as IntArray).asList()
      }

      @JvmStatic
      fun getAwbAvailableModes(characteristics: CameraCharacteristicsRef): List<Int> {
        // Uses the same [0] fallback when AWB modes are not reported.
        val fallback = intArrayOf(0)
        val modes = (characteristics as CameraCharacteristicsWrapper).get(CameraCharacteristics.CONTROL_AWB_AVAILABLE_MODES)
        return ((modes ?: fallback) as IntArray).asList()
      }

      @JvmStatic
      fun pickSupportedMode(characteristics: CameraCharacteristicsRef, mode: Int): Int {
        // Falls back in two steps: the requested mode if listed, else 1 if listed, else 0. With
        // modes [0, 1], a request for 5 returns 1; with the fallback list [0], it returns 0.
        if (getAeAvailableModes(characteristics).contains(mode)) {
          return mode
        }
        return if (getAeAvailableModes(characteristics).contains(1)) 1 else 0
      }

      @JvmStatic
      fun isStabilizationSupported(characteristics: CameraCharacteristicsRef): Boolean {
        // The version test short-circuits, so characteristics are not read below API 28. From API
        // 28, the result is true only when 5 appears in the AE mode list, because
        // pickSupportedMode returns 5 for no other list.
        return Build.VERSION.SDK_INT >= 28 && pickSupportedMode(characteristics, 5) == 5
      }

      @JvmStatic
      fun renderPdfPages(file: File?): LinkedList<Bitmap> {
        val linkedList = LinkedList<Bitmap>()
        // A null or missing file throws. Any failure while opening or rendering is caught and
        // printed, and the method returns the bitmaps rendered so far, so a short list can mean a
        // partially rendered document.
        return if (file != null && file.exists()) {
          try {
            val fileDescriptor = ParcelFileDescriptor.open(file, 268435456)
            try {
              val pdfRenderer = PdfRenderer(fileDescriptor)
              try {
                // PdfRenderer allows only one open page at a time, so each page is closed in its
                // own finally before openPage(i + 1). The renderer and then the descriptor close
                // afterwards, in reverse order of opening, on both success and failure.
                for (i in 0 until pdfRenderer.pageCount) {
                  val openPage = pdfRenderer.openPage(i)
                  try {
                    // Each bitmap takes the page's reported width and height, and every page's
                    // bitmap stays in memory until the whole list is returned.
                    val createBitmap = Bitmap.createBitmap(openPage.width, openPage.height, Bitmap.Config.ARGB_8888)
                    openPage.render(createBitmap, null, null, 1)
                    linkedList.add(createBitmap)
                  } finally {
                    openPage.close()
                  }
                }
              } finally {
                pdfRenderer.close()
              }
            } finally {
              fileDescriptor.close()
            }
            linkedList
          } catch (e: Exception) {
            e.printStackTrace()
            linkedList
          }
        } else {
          throw IllegalStateException("PDF File Does Not Exist")
        }
      }

      @JvmStatic
      fun loadColorStateList(context: Context, resId: Int): ColorStateList? {
        // The cache lookup is keyed first by the (resources, theme) pair, then by resource ID in a
        // SparseArray, under ColorStateListCache.lock.
        val resources = context.resources
        val theme = context.theme
        val cacheKey = ColorStateListCacheKey(resources, theme)
        synchronized(ColorStateListCache.lock) {
          val sparseArray = ColorStateListCache.cache[cacheKey] as SparseArray<ColorStateListCacheEntry?>?
          if (sparseArray != null && sparseArray.size() > 0) {
            val entry = sparseArray.get(resId)
            if (entry != null) {
              // An entry is reused only if it was built for the current configuration and the same
              // theme hash, where 0 stands for no theme. A stale entry is removed, so the value is
              // rebuilt below.
              if (entry.configuration != resources.configuration || (theme == null && entry.themeHash != 0) || (theme != null && entry.themeHash != theme.hashCode())) {
                sparseArray.remove(resId)
              } else {
                return entry.value
              }
            }
          }
        }
        // The lock is released before inflation, and typedValueCache gives each thread its own
        // TypedValue, so concurrent callers neither block on inflation nor share one TypedValue.
        val threadLocal = ColorStateListCache.typedValueCache
        var typedValue = threadLocal.get() as TypedValue?
        if (typedValue == null) {
          typedValue = TypedValue()
          threadLocal.set(typedValue)
        }
        // resolveRefs is true, so references are followed to their final value before its type is
        // checked.
        resources.getValue(resId, typedValue, true)
        var colorStateList: ColorStateList? = null
        val type = typedValue.type
        // Only non-color values are inflated from XML
        if (type < 28 || type > 31) {
          val xml: XmlResourceParser = resources.getXml(resId)
          try {
            colorStateList = ColorStateListInflater.createFromXml(resources, xml, theme)
          } catch (e: Exception) {
            android.util.Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e)
          }
        }
        // Only XML-inflated lists are cached. When inflation was skipped or failed, the framework
        // loader supplies the value and nothing is stored, so that path repeats on every call.
        if (colorStateList != null) {
          synchronized(ColorStateListCache.lock) {
            var sparseArray2 = ColorStateListCache.cache[cacheKey] as SparseArray<ColorStateListCacheEntry?>?
            if (sparseArray2 == null) {
              sparseArray2 = SparseArray()
              ColorStateListCache.cache[cacheKey] = sparseArray2
            }
            // The entry records the configuration and theme it was built for, which the lookup
            // above compares on later calls.
            sparseArray2.append(resId, ColorStateListCacheEntry(colorStateList, cacheKey.resources.configuration, theme))
          }
        } else {
          colorStateList = ColorStateListLoader.loadFromFramework(resources, resId, theme)
        }
        return colorStateList
      }

      @JvmStatic
      fun loadDrawable(context: Context, resId: Int): Drawable? {
        // Delegates to the shared DrawableManager instance, with no caching here.
        return DrawableManager.getInstance().getDrawable(context, resId)
      }
    }
}
