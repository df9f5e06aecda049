/*
 * Holds direct references to the CVV screen's views. inflate creates card_cvv_fragment, and bind
 * looks each view up by id under its root, which must be a LinearLayout. CardCVVFragment inflates
 * it in onCreateView and uses its root, CVV input and submit button.
 */
package payments.zomato.paymentkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader;
import com.zomato.ui.atomiclib.atom.ZCheckBox;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * View binding of card_cvv_fragment (the saved card's CVV screen).
 */
public final class CardCvvFragmentBinding implements ViewBinding {

    /**
     * The layout's root, kept private and exposed through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout bottomContainer;

    @NonNull
    public final ZCheckBox checkBox;

    @NonNull
    public final ZCheckBox consentCheckBox;

    @NonNull
    public final EditText cvvInput;

    /**
     * Marked nullable, unlike every other view here, so callers must check it before use.
     */
    @Nullable
    public final TextView legalText;

    @NonNull
    public final ZButtonWithLoader submitButton;

    @NonNull
    public final ZTextView subtitle;

    @NonNull
    public final ZTextView title;

    @NonNull
    public final ZTextView whatIsCvv;

    /**
     * Private, so instances come only from bind, either directly or through inflate.
     */
    private CardCvvFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomContainer,
            @NonNull ZCheckBox checkBox, @NonNull ZCheckBox consentCheckBox, @NonNull EditText cvvInput,
            @Nullable TextView legalText, @NonNull ZButtonWithLoader submitButton, @NonNull ZTextView subtitle,
            @NonNull ZTextView title, @NonNull ZTextView whatIsCvv) {
        this.rootView = rootView;
        this.bottomContainer = bottomContainer;
        this.checkBox = checkBox;
        this.consentCheckBox = consentCheckBox;
        this.cvvInput = cvvInput;
        this.legalText = legalText;
        this.submitButton = submitButton;
        this.subtitle = subtitle;
        this.title = title;
        this.whatIsCvv = whatIsCvv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout that bind cast, which the fragment returns as its view.
        return rootView;
    }

    @NonNull
    public static CardCvvFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false, so the parent only supplies layout parameters; when
        // attaching is asked for, the next lines do it instead.
        View root = inflater.inflate(R.layout.card_cvv_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardCvvFragmentBinding bind(@NonNull View rootView) {
        // Each findViewById searches the whole tree under the root, and the cast throws a
        // ClassCastException if the layout's root is not a LinearLayout.
        return new CardCvvFragmentBinding((LinearLayout) rootView, rootView.findViewById(R.id.bottom_container),
                rootView.findViewById(R.id.check_box), rootView.findViewById(R.id.consent_check_box),
                rootView.findViewById(R.id.cvv_input), rootView.findViewById(R.id.legal_text),
                rootView.findViewById(R.id.submit_button), rootView.findViewById(R.id.subtitle),
                rootView.findViewById(R.id.title), rootView.findViewById(R.id.what_is_cvv));
    }
}
