/*
 * Applies one kind of observed value to the CVV fragment's views, and the kind is fixed when the
 * observer is built so one class can serve several sources. Kind 0 takes a string and sets it as
 * the host activity's title. Kind 1 takes a BottomContainer and fills, colors and shows or hides
 * the bottom panel and its checkbox. Any other kind takes a Boolean that enables or disables the
 * submit button. Each instance must be attached to a source of the matching type, because a value
 * of another type makes the cast throw.
 */
package payments.zomato.paymentkit.cards.recachecard

import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.View
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.sushilib.utils.theme.ThemeColorUtils
import com.zomato.ui.atomiclib.data.checkbox.ZCheckboxData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import payments.zomato.paymentkit.base.PaymentsBaseActivity
import payments.zomato.paymentkit.cards.response.cvvscreen.BottomContainer

class CardCVVObserver(
    val fragment: CardCVVFragment,
    val kind: Int
) : LifecycleObserver {
    override fun onChanged(obj: Any?) {
        // Any kind other than 0 or 1, including negative values, falls to the submit-button
        // branch, where a null value fails the cast to non-null Boolean.
        when (kind) {
            0 -> {
                // Null or empty text leaves the current title as it is, and the title is set only
                // when the fragment's activity is a PaymentsBaseActivity.
                val text = obj as String?
                if (TextUtils.isEmpty(text).not()) {
                    (fragment.activity as? PaymentsBaseActivity)?.title = text
                }
            }
            1 -> {
                val data = obj as BottomContainer?
                if (data != null) {
                    with(fragment.binding) {
                        // The panel is made visible before it is filled, so a panel hidden by an
                        // earlier null value shows again when data arrives.
                        bottomContainer.visibility = View.VISIBLE
                        // The title and subtitle calls pass the same constants and differ only in
                        // their first argument and their grey color resource.
                        AtomicViewUtils.setTextData(
                            title,
                            ZTextData.create(
                                33, data.titleData, null, null, null, null, null,
                                0, R.color.sushi_grey_900, null, 0, 0, null, null, 0, 0, 0, 0, 0, null, null, null,
                                null, null, 67108604
                            ), 0, false, null, null, 30
                        )

                        AtomicViewUtils.setTextData(
                            subtitle,
                            ZTextData.create(
                                21, data.subtitleData, null, null, null, null, null,
                                0, R.color.sushi_grey_700, null, 0, 0, null, null, 0, 0, 0, 0, 0, null, null, null,
                                null, null, 67108604
                            ), 0, false, null, null, 30
                        )

                        // Each color comes from the data when the context yields one, and
                        // otherwise from a fixed indigo or grey resource. When the fragment has no
                        // context, no background is applied.
                        fragment.context?.let { context ->
                            AtomicViewUtils.setRoundedBorderBackground(
                                bottomContainer,
                                fragment.context?.let { AtomicViewUtils.getColorFromData(it, data.bgColor) }
                                    ?: ResourceUtils.getColor(R.color.sushi_indigo_050),
                                ResourceUtils.getDimension(R.dimen.sushi_spacing_macro),
                                fragment.context?.let { AtomicViewUtils.getColorFromData(it, data.borderColor) }
                                    ?: ResourceUtils.getColor(R.color.sushi_grey_400),
                                AtomicViewUtils.getDimensionPixelOffset(R.dimen.dimen_point_five, context),
                                null,
                                96
                            )
                        }

                        val checkboxData = data.checkboxData
                        // A null checkboxData hides the checkbox, so one left over from an earlier
                        // emission does not stay visible.
                        if (checkboxData != null) {
                            checkBox.visibility = View.VISIBLE
                            // Tint from the checkbox's own color, else the theme's primary color
                            val tintColor = checkboxData.color?.let { color ->
                                fragment.context?.let { ctx -> AtomicViewUtils.getColorFromData(ctx, color) }
                            } ?: fragment.context?.let { ctx ->
                                ThemeColorUtils.getThemeColor(R.attr.themeColor500, ctx)
                            }
                            // A single empty state array matches every state, so checked and
                            // unchecked both use the one resolved tint.
                            checkBox.buttonTintList = ColorStateList(
                                arrayOf(intArrayOf()),
                                tintColor?.let { intArrayOf(it.toInt()) }
                            )

                            checkBox.setCheckBoxData(
                                ZCheckboxData.create(
                                    checkboxData,
                                    0,
                                    30
                                )
                            )
                            // Each emission installs a new listener bound to that emission's data,
                            // so fragment.onCheckBoxClick receives the latest BottomContainer
                            // along with the new checked state.
                            checkBox.setOnCheckedChangeListener { _, isChecked ->
                                fragment.onCheckBoxClick(
                                    data,
                                    isChecked
                                )
                            }
                        } else
                            checkBox.visibility = View.GONE
                    }

                } else {
                    // A null BottomContainer hides the whole panel, checkbox included.
                    fragment.binding.bottomContainer.visibility = View.GONE
                }
            }
            else ->
                fragment.binding.submitButton.setEnabledState(obj as Boolean)
        }
    }
}
