/*
 * Inflates a UI-kit layout through DataBindingUtil and checks that it yields its generated binding
 * class. It then calls DataBinderMapperImpl directly with a plain View that carries no layout tag.
 */
package com.zomato.ui.android

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.application.zomato.R
import com.zomato.ui.android.databinding.ItemZukButtonBinding
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The UI kit's layouts resolve to their bindings through the app's merged mapper; a root without its layout tag is refused. */
@RunWith(RobolectricTestRunner::class)
class DataBinderMapperTest {

    @Test
    fun aTaggedLayoutGetsItsBindingAndAnUntaggedRootIsRefused() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(activity), R.layout.item_zuk_button, null, false)
        assertTrue(binding is ItemZukButtonBinding)
        // A bare View has no layout tag, so asking for item_zuk_button's binding on it throws a
        // RuntimeException.
        assertThrows(RuntimeException::class.java) { DataBinderMapperImpl().getDataBinder(null, View(activity), R.layout.item_zuk_button) }
        // For nitro_tooltip the same untagged View gives null instead of an exception.
        assertNull(DataBinderMapperImpl().getDataBinder(null, View(activity), R.layout.nitro_tooltip))
    }
}
