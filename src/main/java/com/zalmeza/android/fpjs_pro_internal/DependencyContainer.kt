/*
 * Builds, in one private constructor, the object graph an SDK instance works with: Android system
 * services, storage, location, telephony, package and settings providers. Each system service is
 * fetched by handing a lambda to one reflectively resolved static method and unwrapping the
 * returned Outcome to the value or null. Three more components are created through reflectively
 * found constructors. Every field is a constructor parameter with a default, so the defaults run
 * in declaration order and later ones build on earlier ones. Exceptions thrown by any reflective
 * step leave the constructor as their underlying cause.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.hardware.SensorManager
import android.location.Geocoder
import android.location.LocationManager
import android.media.AudioTrack
import android.net.ConnectivityManager
import android.os.UserManager
import android.telephony.TelephonyManager
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import kotlin.jvm.functions.Function1

class DependencyContainer @Throws(
    IllegalAccessException::class,
    InstantiationException::class,
    InvocationTargetException::class
) private constructor(
    @JvmField var context: Context,
    @JvmField val items: List<Any?>,
    @JvmField val label: String,
    @JvmField val isEnabled: Boolean,
    @JvmField val extraItems: List<Any?>,
    @JvmField var isExtended: Boolean,
    @JvmField var duration: Long,
    // Each system dependency is obtained through a reflectively resolved call that runs the lambda
    @JvmField val userManager: UserManager? = run {
        /**
         * The whole lookup and call sit in one try, so a failure in the cache lookup, the resolve,
         * the invoke or the Outcome cast ends up in the single handler below.
         */
        val outcome = try {
            // The six slots match the six parameter types given to resolve, in order. Slot 5,
            // typed Any, is left null in every service block.
            val args = arrayOfNulls<Any>(6)
            args[4] = 7
            // The lambda ignores its argument and reads the captured context. If getSystemService
            // returned null, the cast to a non-null type would throw inside the lambda rather than
            // here.
            args[3] = { _: Any? -> context.getSystemService(Context.USER_SERVICE) as UserManager }
            args[2] = false
            args[1] = false
            args[0] = 0L
            // The same find key, resolve key, name and signature appear in every service block, so
            // all ten blocks target one static method. resolve runs only when find returns null.
            var method = MemberCache.find(942509419)
            if (method == null) {
                // Only the sign of the CPU time matters here. A positive value makes the third
                // argument 52, zero makes it 51 and a negative value makes it 50.
                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                method = MemberCache.resolve(
                    847 - KeyEvent.getModifierMetaStateMask().toByte(),
                    (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                    (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 51,
                    -1316401137, false, "setPivotYN16904",
                    arrayOf<Class<*>>(
                        java.lang.Long.TYPE, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE,
                        Function1::class.java, Integer.TYPE, Any::class.java
                    )
                )
            }
            (method as Method).invoke(null, *args) as Outcome
        } catch (e: Throwable) {
            // Method.invoke wraps an exception from the called method in
            // InvocationTargetException. Rethrowing the cause lets callers see the original
            // exception. An exception with no cause, such as a failed cast, is rethrown as is.
            throw e.cause ?: e
        }
        /**
         * The Outcome is reduced to the field's value, with null as the fallback. This is why
         * every service field is declared nullable.
         */
        Outcomes.valueOrDefault(outcome, null)
    },
    @JvmField val sensorManager: SensorManager? = run {
        val outcome = try {
            val args = arrayOfNulls<Any>(6)
            args[4] = 7
            // The same pattern as userManager; only the service requested in the lambda differs.
            args[3] = { _: Any? -> context.getSystemService(Context.SENSOR_SERVICE) as SensorManager }
            args[2] = false
            args[1] = false
            args[0] = 0L
            var method = MemberCache.find(942509419)
            if (method == null) {
                // The packed position of child 0 in group 0 is used only through its sign, which
                // moves the third argument by one around 53.
                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                method = MemberCache.resolve(
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 848,
                    TextUtils.getOffsetAfter("", 0).toChar(),
                    (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 53,
                    -1316401137, false, "setPivotYN16904",
                    arrayOf<Class<*>>(
                        java.lang.Long.TYPE, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE,
                        Function1::class.java, Integer.TYPE, Any::class.java
                    )
                )
            }
            (method as Method).invoke(null, *args) as Outcome
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        Outcomes.valueOrDefault(outcome, null)
    },
    @JvmField val packageManager: PackageManager? = run {
        val outcome = try {
            val args = arrayOfNulls<Any>(6)
            args[4] = 7
            // No cast is needed here, because Context.packageManager is already typed. This lambda
            // therefore cannot fail the way the system-service casts can.
            args[3] = { _: Any? -> context.packageManager }
            args[2] = false
            args[1] = false
            args[0] = 0L
            var method = MemberCache.find(942509419)
            if (method == null) {
                // Here the sign is subtracted, so a zero minimum volume gives 52 and a positive
                // one gives 51. The effect is the reverse of the additive form used in the
                // userManager block.
                val minVolume = AudioTrack.getMinVolume()
                method = MemberCache.resolve(
                    848 - (KeyEvent.getMaxKeyCode() shr 16),
                    TextUtils.getOffsetAfter("", 0).toChar(),
                    52 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                    -1316401137, false, "setPivotYN16904",
                    arrayOf<Class<*>>(
                        java.lang.Long.TYPE, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE,
                        Function1::class.java, Integer.TYPE, Any::class.java
                    )
                )
            }
            (method as Method).invoke(null, *args) as Outcome
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        Outcomes.valueOrDefault(outcome, null)
    },
    @JvmField val contentResolver: ContentResolver? = run {
        val outcome = try {
            val args = arrayOfNulls<Any>(6)
            args[4] = 7
            // The resolver obtained here is stored as-is and handed to nothing else in this
            // constructor.
            args[3] = { _: Any? -> context.contentResolver }
            args[2] = false
            args[1] = false
            args[0] = 0L
            var method = MemberCache.find(942509419)
            if (method == null) {
                method = MemberCache.resolve(
                    848 - KeyEvent.getDeadChar(0, 0),
                    View.MeasureSpec.getSize(0).toChar(),
                    52 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                    -1316401137, false, "setPivotYN16904",
                    arrayOf<Class<*>>(
                        java.lang.Long.TYPE, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE,
                        Function1::class.java, Integer.TYPE, Any::class.java
                    )
                )
            }
            (method as Method).invoke(null, *args) as Outcome
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        Outcomes.valueOrDefault(outcome, null)
    },
    @JvmField var connectivityManager: ConnectivityManager? = run {
        val outcome = try {
            val args = arrayOfNulls<Any>(6)
            args[4] = 7
            // The result is later passed, possibly null, into NetworkInfoProvider together with
            // context.
            args[3] = { _: Any? -> context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager }
            args[2] = false
            args[1] = false
            args[0] = 0L
            var method = MemberCache.find(942509419)
            if (method == null) {
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                method = MemberCache.resolve(
                    848 - Color.alpha(0),
                    (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                    53 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                    -1316401137, false, "setPivotYN16904",
                    arrayOf<Class<*>>(
                        java.lang.Long.TYPE, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE,
                        Function1::class.java, Integer.TYPE, Any::class.java
                    )
                )
            }
            (method as Method).invoke(null, *args) as Outcome
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        Outcomes.valueOrDefault(outcome, null)
    },
    @JvmField val packageName: String? = run {
        val outcome = try {
            val args = arrayOfNulls<Any>(6)
            args[4] = 7
            // The package name is paired with packageManager in PackageInfoProvider. Either one
            // may arrive there as null.
            args[3] = { _: Any? -> context.packageName }
            args[2] = false
            args[1] = false
            args[0] = 0L
            var method = MemberCache.find(942509419)
            if (method == null) {
                method = MemberCache.resolve(
                    848 - KeyEvent.normalizeMetaState(0),
                    KeyEvent.normalizeMetaState(0).toChar(),
                    (ViewConfiguration.getScrollBarSize() shr 8) + 52,
                    -1316401137, false, "setPivotYN16904",
                    arrayOf<Class<*>>(
                        java.lang.Long.TYPE, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE,
                        Function1::class.java, Integer.TYPE, Any::class.java
                    )
                )
            }
            (method as Method).invoke(null, *args) as Outcome
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        Outcomes.valueOrDefault(outcome, null)
    },
    @JvmField var locationManager: LocationManager? = run {
        val outcome = try {
            val args = arrayOfNulls<Any>(6)
            args[4] = 7
            // This single locationManager reaches both LocationProvider and
            // LocationSettingsProvider, so both work against the same manager instance.
            args[3] = { _: Any? -> context.getSystemService(Context.LOCATION_SERVICE) as LocationManager }
            args[2] = false
            args[1] = false
            args[0] = 0L
            var method = MemberCache.find(942509419)
            if (method == null) {
                method = MemberCache.resolve(
                    View.combineMeasuredStates(0, 0) + 848,
                    (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                    TextUtils.getOffsetBefore("", 0) + 52,
                    -1316401137, false, "setPivotYN16904",
                    arrayOf<Class<*>>(
                        java.lang.Long.TYPE, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE,
                        Function1::class.java, Integer.TYPE, Any::class.java
                    )
                )
            }
            (method as Method).invoke(null, *args) as Outcome
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        Outcomes.valueOrDefault(outcome, null)
    },
    @JvmField var telephonyManager: TelephonyManager? = run {
        val outcome = try {
            val args = arrayOfNulls<Any>(6)
            args[4] = 7
            // The telephony manager is only consumed by TelephonyInfoProvider, which receives it
            // even when the fallback null was taken.
            args[3] = { _: Any? -> context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager }
            args[2] = false
            args[1] = false
            args[0] = 0L
            var method = MemberCache.find(942509419)
            if (method == null) {
                method = MemberCache.resolve(
                    View.MeasureSpec.makeMeasureSpec(0, 0) + 848,
                    TextUtils.indexOf("", "").toChar(),
                    52 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                    -1316401137, false, "setPivotYN16904",
                    arrayOf<Class<*>>(
                        java.lang.Long.TYPE, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE,
                        Function1::class.java, Integer.TYPE, Any::class.java
                    )
                )
            }
            (method as Method).invoke(null, *args) as Outcome
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        Outcomes.valueOrDefault(outcome, null)
    },
    @JvmField var geocoder: Geocoder? = run {
        val outcome = try {
            val args = arrayOfNulls<Any>(6)
            args[4] = 7
            // Unlike the other lambdas, this one constructs a new Geocoder bound to context
            // instead of asking for a system service. Each container therefore gets its own
            // instance.
            args[3] = { _: Any? -> Geocoder(context) }
            args[2] = false
            args[1] = false
            args[0] = 0L
            var method = MemberCache.find(942509419)
            if (method == null) {
                method = MemberCache.resolve(
                    View.resolveSizeAndState(0, 0, 0) + 848,
                    TextUtils.getOffsetAfter("", 0).toChar(),
                    52 - View.resolveSize(0, 0),
                    -1316401137, false, "setPivotYN16904",
                    arrayOf<Class<*>>(
                        java.lang.Long.TYPE, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE,
                        Function1::class.java, Integer.TYPE, Any::class.java
                    )
                )
            }
            (method as Method).invoke(null, *args) as Outcome
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        Outcomes.valueOrDefault(outcome, null)
    },
    @JvmField var storageName: String? = run {
        val outcome = try {
            val args = arrayOfNulls<Any>(6)
            args[4] = 7
            // The app's data directory path becomes storageName, which PathStorage receives
            // further down.
            args[3] = { _: Any? -> context.applicationInfo.dataDir }
            args[2] = false
            args[1] = false
            args[0] = 0L
            var method = MemberCache.find(942509419)
            if (method == null) {
                method = MemberCache.resolve(
                    848 - (android.os.Process.myTid() shr 22),
                    ExpandableListView.getPackedPositionGroup(0L).toChar(),
                    (ViewConfiguration.getTapTimeout() shr 16) + 52,
                    -1316401137, false, "setPivotYN16904",
                    arrayOf<Class<*>>(
                        java.lang.Long.TYPE, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE,
                        Function1::class.java, Integer.TYPE, Any::class.java
                    )
                )
            }
            (method as Method).invoke(null, *args) as Outcome
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        Outcomes.valueOrDefault(outcome, null)
    },
    @JvmField val scheduler: Scheduler = DefaultScheduler(),
    @JvmField val sdkVersion: String = "2.13.1",
    @JvmField val primaryValue: String = Environment.Primary.value(),
    @JvmField val range: IntRange = RangeDefaults.defaultRange(),
    @JvmField val stateHolder: StateHolder = StateHolder(),
    @JvmField val deviceInfoSource: DeviceInfoSource = SourceFactory.createDeviceInfoSource(context),
    @JvmField val appInfoSource: AppInfoSource = SourceFactory.createAppInfoSource(context),
    @JvmField val settings: SdkSettings = defaultSettings,
    @JvmField val environment: Environment = defaultEnvironment,
    @JvmField val networkInfoProvider: NetworkInfoProvider = NetworkInfoProvider(context, connectivityManager),
    @JvmField val registry: Registry = Registry(),
    @JvmField val component: Any? = try {
        // A no-argument constructor is looked up under its own cache key, resolved only on a miss,
        // and then instantiated. The object is kept only as Any?.
        var constructor = MemberCache.find(-1642425196)
        if (constructor == null) {
            val maxVolume = AudioTrack.getMaxVolume()
            // The sign of the maximum volume is subtracted from 738. A positive volume gives 737
            // and zero gives 738.
            constructor = MemberCache.resolve(
                738 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                (62622 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                (ViewConfiguration.getPressedStateDuration() shr 16) + 52,
                398346736, false, null, arrayOf<Class<*>>()
            )
        }
        (constructor as Constructor<*>).newInstance()
    } catch (e: Throwable) {
        // This unwraps the InvocationTargetException that newInstance throws when the constructor
        // itself fails, so the constructor's own exception propagates.
        throw e.cause ?: e
    },
    @JvmField var locationProvider: LocationProvider = LocationProvider(context, locationManager, geocoder),
    @JvmField val locationSettingsProvider: LocationSettingsProvider = LocationSettingsProvider(context, locationManager),
    @JvmField val contextInfoProvider: ContextInfoProvider = ContextInfoProvider(context),
    @JvmField val locationInfoProvider: LocationInfoProvider = LocationInfoProvider(locationProvider, contextInfoProvider),
    @JvmField val cachedLocationInfoProvider: CachedLocationInfoProvider =
        CachedLocationInfoProvider(locationProvider, contextInfoProvider, isExtended, duration),
    @JvmField val telephonyInfoProvider: TelephonyInfoProvider = TelephonyInfoProvider(telephonyManager),
    @JvmField val storage: Storage = PathStorage(storageName),
    @JvmField var serializer: Serializer = Serializer(),
    @JvmField var secondaryValue: String = Environment.Secondary.value(),
    @JvmField var storageRepository: StorageRepository = StorageRepository(storage, secondaryValue, serializer),
    @JvmField val storageService: StorageService = StorageService(storageRepository),
    @JvmField val auxiliary: Any? = try {
        // This uses the same constructor pattern as component, but with a different cache key and
        // resolve arguments. The result is stored untyped and is not passed to any later default.
        var constructor = MemberCache.find(343212160)
        if (constructor == null) {
            // Color.blue(0) and Drawable.resolveOpacity(0, 0) feed the first and third resolve
            // arguments. The empty class array selects a constructor with no parameters.
            constructor = MemberCache.resolve(
                626 - Color.blue(0),
                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                52 - Drawable.resolveOpacity(0, 0),
                -1647190556, false, null, arrayOf<Class<*>>()
            )
        }
        (constructor as Constructor<*>).newInstance()
    } catch (e: Throwable) {
        throw e.cause ?: e
    },
    @JvmField var dependency: Any? = try {
        // dependency must be created before dependent, because dependent's constructor receives it
        // as its only argument.
        var constructor = MemberCache.find(1332687961)
        if (constructor == null) {
            constructor = MemberCache.resolve(
                504 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                View.MeasureSpec.makeMeasureSpec(0, 0) + 64,
                -959715011, false, null, arrayOf<Class<*>>()
            )
        }
        (constructor as Constructor<*>).newInstance()
    } catch (e: Throwable) {
        // The cause is unwrapped so a failing constructor reports its own exception instead of the
        // reflective wrapper.
        throw e.cause ?: e
    },
    @JvmField val dependent: Any? = try {
        // The argument array is built before the lookup. It holds exactly the one value expected
        // by the single-parameter constructor resolved below.
        val args = arrayOf<Any?>(dependency)
        var constructor = MemberCache.find(1012215338)
        if (constructor == null) {
            // The converted coordinate is used only by its sign, which becomes the char argument:
            // 1 when positive, 0 when zero and -1 cast to char when negative.
            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            // The constructor's one parameter type is itself resolved through
            // MemberCache.resolveClass. Unlike the earlier constructors, this one is looked up by
            // parameter type rather than with an empty list.
            constructor = MemberCache.resolve(
                568 - TextUtils.getOffsetAfter("", 0),
                (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1).toChar(),
                (ViewConfiguration.getJumpTapTimeout() shr 16) + 58,
                -1242434738, false, null,
                arrayOf(
                    MemberCache.resolveClass(
                        Drawable.resolveOpacity(0, 0) + 504,
                        ExpandableListView.getPackedPositionType(0L).toChar(),
                        64 - KeyEvent.getDeadChar(0, 0)
                    )
                )
            )
        }
        (constructor as Constructor<*>).newInstance(*args)
    } catch (e: Throwable) {
        // Failures from resolveClass, resolve or the constructor all leave through this handler,
        // with the cause rethrown when one exists.
        throw e.cause ?: e
    },
    @JvmField var tracker: Tracker = Tracker(),
    @JvmField val trackerWrapper: TrackerWrapper = TrackerWrapper(tracker),
    @JvmField val packageInfoProvider: PackageInfoProvider = PackageInfoProvider(packageManager, packageName),
    @JvmField var dataSource: DataSource = DataSource(),
    @JvmField val settingsProvider: SettingsProvider = SettingsProvider(dataSource),
    @JvmField val featuresProvider: FeaturesProvider = FeaturesProvider(dataSource),
    @JvmField val contextSettingsProvider: ContextSettingsProvider = ContextSettingsProvider(dataSource, context),
    @JvmField val propertiesProvider: PropertiesProvider = PropertiesProvider(dataSource),
    @JvmField val contextPropertiesProvider: ContextPropertiesProvider = ContextPropertiesProvider(dataSource, context)
) {

    // Default expressions read these companion fields on every construction. A reassignment
    // affects only containers built afterwards, not ones that already exist.
    companion object {
        /**
         * The fourteen positional values are passed in SdkSettings' parameter order. Because the
         * field is a mutable var, any code can swap the settings that later containers receive
         * when no settings argument is given.
         */
        @JvmField
        var defaultSettings: SdkSettings = SdkSettings(
            false, 1500L, 30, 5000, false, 1500L, 30, 5000, true, true, 100L, 1, false, true
        )

        /**
         * The mutable default for environment. Reassigning it changes the environment of every
         * container constructed afterwards without an explicit environment argument.
         */
        @JvmField
        var defaultEnvironment: Environment = Environment.Default
    }
}
