/*
 * Gathers stand-alone helpers and one object that serves several callback roles. The companion
 * functions keep no state: they convert between pixels and packed text units, fold values into
 * hashes, join strings, inflate views, look up resources and wrap ComposerImpl calls. A d_2
 * instance turns a Bundle into RequestMetadata, maps a Resource to a value chosen by kind, casts a
 * player event, and stores a string result in preferences. kind is fixed at construction and only
 * apply_2 reads it.
 */
package android.support.v4.media

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.layout.A
import androidx.compose.ui.layout.D
import androidx.compose.ui.layout.E
import androidx.compose.ui.unit.k_2
import androidx.compose.ui.unit.s
import androidx.compose.ui.unit.t
import androidx.fragment.app.FragmentManager
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.e_2
import androidx.media3.common.util.l_2

import com.application.zomato.app.ZomatoApp
import com.application.zomato.tabbed.data.HomeData
import com.library.zomato.ordering.data.MasterApiResponseData
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.logging.AppLogger as CrashLogger
import com.zomato.commons.network.Resource
import com.zomato.ui.android.utils.ViewUtils

import java.util.ArrayList
import java.util.Arrays

import kotlin.collections.emptyMap
import kotlin.text.Regex

import unnamed.AppUtils

/**
 * kind selects the branch in apply_2: 27 and 28 have their own cases, and every other value,
 * including the 18 set by the secondary constructor, takes the HomeData case.
 */
class d_2(@JvmField val kind: Int) : e_2.a_2<MediaItem.RequestMetadata>, l_2.a_2<Any>, com.google.android.gms.tasks.OnSuccessListener<Any?>, androidx.arch.core.util.a_2<Any?, Any?> {

    /**
     * The event and commands are ignored; this always fixes kind to 18.
     */
    constructor(event: androidx.media3.exoplayer.analytics.b_2.a_2, commands: Player.Commands) : this(18)

    /**
     * None of these functions read or write shared state, so they can be called in any order from
     * any caller.
     */
    companion object{
        // Converts an Sp value to pixels, using the non-linear font scale converter when it applies
        @JvmStatic
        fun b(density :k_2,valueInSp:Long): Float {
                val lineHeightValue: Float = s.c(valueInSp)
                val lineHeightUnitType = s.b(valueInSp)
                if(!t.a(lineHeightUnitType,t.c)){
                    error("Only Sp can convert to Px")
                }
                // The converter is used only when e1() is at least 1.03 and the flag from l_2.a is
                // false. If the lookup returns null, plain multiplication is used, so the result
                // is never null.
                return if(density.e1() >= 1.03f && !(androidx.compose.ui.unit.l_2.a.getValue_2() as Boolean)){
                    val style = androidx.compose.ui.unit.fontscaling.b_2.a(density.e1())
                    if(style == null){
                        density.e1() * lineHeightValue
                    } else {
                        style.b(lineHeightValue)
                    }
                }
                else{
                    density.e1() * lineHeightValue
                }
            }
        // Converts pixels to an Sp text unit, using the non-linear font scale converter when it applies
        @JvmStatic
        fun c(density :k_2,valueInPx:Float): Long {
            return if(density.e1() >= 1.03f && !(androidx.compose.ui.unit.l_2.a.getValue_2() as Boolean)) {
                val style = androidx.compose.ui.unit.fontscaling.b_2.a(density.e1())
                AppUtils.packFloatBits(if (style != null) style.a(valueInPx) else valueInPx/density.e1(), 4294967296L)
            }
            else{
                AppUtils.packFloatBits(valueInPx/density.e1(), 4294967296L)
            }
        }
        @JvmStatic
        fun d(e:E,width:Int,height:Int, result:(Any?) -> Unit):D{
            return e.T0(width,height,emptyMap(), result)
        }
        @JvmStatic
        fun e(value:Float,elasticity:Float,overscrollRange:Float,total:Float):Float{
            return value*elasticity*overscrollRange + total
        }
        @JvmStatic
        fun f(view :View,resId:Int):Float{
            return view.context.resources.getDimension(resId)
        }
        @JvmStatic
        fun g(new_v:Float,total_hash:Int,prime:Int):Int{
            return prime*(total_hash+java.lang.Float.floatToIntBits(new_v))
        }
        @JvmStatic
        fun h(view :View,resourceId:Int,func: String?):Int {
            val context :Context = view.context
            return ViewUtils.resolveResource(
                resourceId,
                context
            )
        }
        @JvmStatic
        fun i(item:A, measurable:Long,arrayList:ArrayList<Any?>,offset:Int,CrossAxisSpacing:Int): Int {
            arrayList.add(item.M(measurable))
            return offset + CrossAxisSpacing
        }
        @JvmStatic
        fun j(obj : List<*>,offset: Int,prime:Int):Int{
            return prime*(obj.hashCode()+offset)
        }
        @JvmStatic
        fun k(key:String?,value: String?):Bundle{
            return Bundle().apply { putString(key,value) }
        }
        @JvmStatic
        fun l(resId:Int,root:ViewGroup,container:ViewGroup?,oPresentView :String?,attachToRoot:Boolean):View{
            return LayoutInflater.from(root.context).inflate(resId,container,attachToRoot)
        }
        @JvmStatic
        fun m( x : FragmentManager, y : FragmentManager):androidx.fragment.app.a_2{
            return androidx.fragment.app.a_2(y)
        }
        @JvmStatic
        fun n(pos:Int,item:List<*>):Any?{
            return item[item.size - pos]
        }
        @JvmStatic
        fun o(k : ComposerImpl,value:Boolean,kR:Int):Any?{
            k.V(value)
            k.C(kR)
            return k.D()
        }
        @JvmStatic
        fun p(s  : CloneNotSupportedException):Any{
            CrashLogger.log(s)
            return Object()
        }
        @JvmStatic
        fun q(type1:String?,type2:String?):String{
            return type1 + type2
        }
        @JvmStatic
        fun r(method:String,parentType:String?,name:String?):String{
            return StringBuilder(method).append(parentType).append(name).toString()
        }
        @JvmStatic
        fun s(scheme:String,reqHost:String?,reqPath:String?,mUrl:String?):String{
            return StringBuilder(scheme).append(reqHost).append(reqPath).append(mUrl).toString()
        }
        @JvmStatic
        fun t(fixedArgs:Array<Any?>,currentSize:Int,template:String,itemInfo:String?):String{
            return java.lang.String.format(template,*Arrays.copyOf(fixedArgs,currentSize))
        }
        @JvmStatic
        fun u(idx:Int,nextDepth:Int,prefix1:String,infix:String?,prefix2:String?): StringBuilder {
            return StringBuilder(prefix1).append(idx).append(infix).append(nextDepth).append(prefix2)
        }
        @JvmStatic
        fun v(prefix1:String,childLabel:String?,prefix2:String?): StringBuilder {
            return StringBuilder(prefix1).append(childLabel).append(prefix2)
        }
        @JvmStatic
        fun w(key1:Int,k:ComposerImpl,key2:Int,block:(Any?, Any?) -> Unit){
            k.x(key1)
            k.c(key2,block)
        }
        @JvmStatic
        fun x(builder:StringBuilder,part1:Int,part2:String?,part3:String?,part4:String?){
            builder.append(part1)
            builder.append(part2)
            builder.append(part3)
            builder.append(part4)
        }
        @JvmStatic
        fun y(builder:StringBuilder,part1:Boolean?,part2:String?,part3:Boolean?,part4:String?){
            // The Boolean? values go through append(Object), giving "true", "false" or "null".
            builder.append(part1)
            builder.append(part2)
            builder.append(part3)
            builder.append(part4)
        }
        @JvmStatic
        fun z(pattern:String,input:String):Boolean{
            return Regex(pattern).matches(input)
        }
    }
    /**
     * Any extras inside the bundle are dropped, so the result always has null extras.
     */
    override fun a(bundle: Bundle): MediaItem.RequestMetadata {
        // The uri and search query are read back; the nested extras bundle is not applied.
        return MediaItem.RequestMetadata.fromBundle(bundle).buildUpon().setExtras(null).build()
    }

    /**
     * Example: kind 27 with a LOADING status returns null.
     */
    override fun apply_2(input: Any?): Any? {
        when (kind) {
            27 -> {
                // For kinds 27 and 28, a null input or any status other than SUCCESS gives null.
                val resource = input as Resource<MasterApiResponseData>?
                return if (resource?.status == Resource.Status.SUCCESS) resource?.data?.getBlockerItems() else null
            }
            28 -> {
                val resource = input as Resource<MasterApiResponseData>?
                return if (resource?.status == Resource.Status.SUCCESS) resource?.data?.getNavigationActions() else null
            }
            else -> {
                // This cast is non-null, so a null input throws. The status is not checked, so
                // data is returned for any status.
                val resource = input as Resource<HomeData>
                return resource.data?.getBottomBarData()
            }
        }
    }

    override fun invoke(obj: Any) {
        // The cast is the only effect: an argument that is not a b_2 throws ClassCastException.
        obj as androidx.media3.exoplayer.analytics.b_2
    }

    override fun onSuccess(result: Any?) {
        // A result that is not a String throws ClassCastException before anything is stored.
        val firebaseInstanceId = result as String?
        ZomatoApp.instance
        BasePreferencesManager.putString("firebase_instance_id", firebaseInstanceId)
    }
}
