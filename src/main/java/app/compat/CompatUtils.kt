/*
 * Groups three independent helpers in one singleton. setViewFlags writes bits into View's private
 * mViewFlags through a Field that is looked up once and cached in the two shared fields. b turns
 * an IBinder into a local interface or a d0_2, and c builds a string from a g_2 through q_2.
 */
package app.compat

import android.os.IBinder
import android.util.Log
import android.view.View
import e8.g_2
import o6.c_2
import qa.d0_2
import qa.e0_2
import qa.f0_2
import qa.h_2
import xb.q_2
import java.lang.reflect.Field

/**
 * 应用层兼容工具类，集成了各种兼容方法和工具
 */
object CompatUtils : ViewHelper, h_2, c_2 {
    /**
     * 通过反射设置View的mViewFlags中的可见性位
     */
    @JvmField
    var viewFlagsFetched = false
    @JvmField
    var viewFlagsField: Field? = null

    /**
     * The lookup runs only on the first call. viewFlagsFetched is set even when mViewFlags is
     * missing, so later calls skip the lookup and change nothing.
     */
    fun setViewFlags(flags: Int, view: View) {
        if (!viewFlagsFetched) {
            try {
                viewFlagsField = View::class.java.getDeclaredField("mViewFlags").apply {
                    isAccessible = true
                }
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ")
            }
            viewFlagsFetched = true
        }
        val field = viewFlagsField
        if (field != null) {
            try {
                // Example: viewFlags 0x1F with flags 0x4 gives (0x1F and 0xC.inv()) or 0x4 = 0x17.
                // flags is not masked, so any bits it holds outside 0xC are set too.
                val viewFlags = field.getInt(view)
                // 清除可见性位(0xc)后写入新的值
                field.setInt(view, flags or (viewFlags and 0xc.inv()))
            } catch (e: IllegalAccessException) {
            }
        }
    }


    override fun b(binder: IBinder?): Any? {
        // 读取静态字段以触发 e0_2 的类初始化
        e0_2.a
        // The e0_2.a read comes before this null check, so even a null binder triggers it.
        return when {
            binder == null -> null
            else -> {
                val iface = binder.queryLocalInterface("com.google.android.play.core.assetpacks.protocol.IAssetModuleService")
                // 非本进程的接口使用代理包装
                iface as? f0_2 ?: d0_2(binder)
            }
        }
    }

    override fun c(o: Any): String {
        // An argument that is not a g_2 makes this cast throw ClassCastException. Fields a, b and
        // c are written before the map entries.
        val model = o as g_2
        return q_2().apply {
            // 输出非空的已知字段
            model.a?.let { n("id", it) }
            model.b?.let { n("name", it) }
            model.c?.let { n("email", it) }
            
            // 只输出自定义属性（排除已识别字段）
            model.d.forEach { (key, value) ->
                if (key !in g_2.e) {
                    k(key, a20.c_2.b0(value))
                }
            }
        }.d().toString()
    }
}
