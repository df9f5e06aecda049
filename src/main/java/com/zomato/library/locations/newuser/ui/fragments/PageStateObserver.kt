package com.zomato.library.locations.newuser.ui.fragments

import android.view.View
import androidx.lifecycle.Observer
import com.zomato.library.locations.newuser.ui.fragments.viewmodel.NewUserLocationViewModel

/** A loader while the page loads; a failed load shows why, and a tap on it loads the page again. */
internal class PageStateObserver(private val fragment: NewUserLocationFragment) : Observer<NewUserLocationViewModel.PageState> {
    override fun onChanged(value: NewUserLocationViewModel.PageState) {
        val binding = fragment.binding
        binding.pageProgress.visibility = if (value.isLoading) View.VISIBLE else View.GONE
        binding.pageError.text = value.errorMessage
        binding.pageError.visibility = if (value.errorMessage != null) View.VISIBLE else View.GONE
        val retry = value.retry
        binding.pageError.setOnClickListener(if (retry == null) null else View.OnClickListener { fragment.viewModel.reloadPage(retry) })
    }
}
