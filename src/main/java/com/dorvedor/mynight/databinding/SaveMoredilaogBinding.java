/*
 * Binds the save_moredilaog layout to a circular image view, two text views and the root
 * ConstraintLayout. The root is exposed twice, once as the private root and once as a public
 * field. inflate creates the tree, can attach it, and then calls bind. bind checks each id in turn
 * and throws a NullPointerException naming the first one it cannot find.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvedor.mynight.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SaveMoredilaogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A CircleImageView from the circleimageview library, found by id like the other children.
     */
    @NonNull
    public final CircleImageView imgSave;

    /**
     * The same view as rootView; bind assigns it by casting the root, not by an id lookup.
     */
    @NonNull
    public final ConstraintLayout saveDailogLayout;

    @NonNull
    public final TextView saveText;

    @NonNull
    public final TextView txtSavesnore;

    private SaveMoredilaogBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView imgSave,
            @NonNull ConstraintLayout saveDailogLayout, @NonNull TextView saveText, @NonNull TextView txtSavesnore) {
        this.rootView = rootView;
        this.imgSave = imgSave;
        this.saveDailogLayout = saveDailogLayout;
        this.saveText = saveText;
        this.txtSavesnore = txtSavesnore;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SaveMoredilaogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SaveMoredilaogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if any, is used for layout params only; the separate addView performs the
        // attachment.
        View root = inflater.inflate(R.layout.save_moredilaog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SaveMoredilaogBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of here, and id then still holds the id that was not found.
        missingId: {
            id = R.id.imgSave;
            CircleImageView imgSave = ViewBindings.findChildViewById(rootView, id);
            if (imgSave == null) {
                break missingId;
            }

            // This cast sits between lookups, so a root of the wrong type throws
            // ClassCastException only if imgSave was found first.
            ConstraintLayout saveDailogLayout = (ConstraintLayout) rootView;

            id = R.id.saveText;
            TextView saveText = ViewBindings.findChildViewById(rootView, id);
            if (saveText == null) {
                break missingId;
            }

            // This is the last lookup; if saveText exists but this one is absent, the error names
            // txtSavesnore.
            id = R.id.txtSavesnore;
            TextView txtSavesnore = ViewBindings.findChildViewById(rootView, id);
            if (txtSavesnore == null) {
                break missingId;
            }

            // rootView and saveDailogLayout are passed as two arguments but are the same object.
            return new SaveMoredilaogBinding((ConstraintLayout) rootView, imgSave, saveDailogLayout, saveText,
                    txtSavesnore);
        }
        // Converts the failed id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
