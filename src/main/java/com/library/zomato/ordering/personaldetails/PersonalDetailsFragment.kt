package com.library.zomato.ordering.personaldetails

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.common.OrderSDK
import com.zomato.ui.android.helpers.Country
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader

/**
 * The form of [PersonalDetailsActivity] where the guest's phone number ([phoneNumber], of [phoneCountry]) is
 * verified: the action button loads while the number is checked, and the details of a code sent to the
 * phone go to the next screen as [verificationArgs].
 */
class PersonalDetailsFragment : Fragment() {

    class ViewHolder(val container: View, val actionButton: ZButtonWithLoader)

    lateinit var viewHolder: ViewHolder

    val hostActivity: FragmentActivity
        get() = requireActivity()

    /** The sheet the phone number is typed in, while it shows, and its view. */
    var phoneSheet: Dialog? = null
    lateinit var phoneSheetView: View

    var phoneNumber: String = ""
    var phoneCountry: Country = Country()

    /** The arguments of the code-check screen. */
    val verificationArgs: Bundle = Bundle()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        phoneNumber = arguments?.getString("phone").orEmpty()
        val root = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        viewHolder = ViewHolder(root, ZButtonWithLoader(inflater.context).also { root.addView(it) })
        return root
    }

    /** The server asks the user to log in before verifying. */
    fun openLogin() = OrderSDK.getInstance().startLogin(hostActivity, "PersonalDetailsFragment")
}
