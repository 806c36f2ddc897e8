/*
 * Wraps the card_button layout. inflate creates the view tree from that layout and hands it to
 * bind, which finds the children in the order actionButton, image, animation, caption and then
 * casts the root to CardView. A missing child makes bind throw a NullPointerException naming that
 * child's resource instead of returning a binding with null fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

/**
 * Binds layout card_button, rooted at a CardView holding a button, an image, a Lottie animation view and a
 * caption.
 */
public final class CardButtonBinding implements ViewBinding {
   public final MaterialButton actionButton;

   public final LottieAnimationView animation;

   public final CardView card;

   public final AppCompatTextView caption;

   public final AppCompatImageView image;

   public CardButtonBinding(CardView cardView, MaterialButton button, AppCompatImageView imageView, LottieAnimationView animationView, AppCompatTextView textView) {
      this.card = cardView;
      this.actionButton = button;
      this.image = imageView;
      this.animation = animationView;
      this.caption = textView;
   }

   /**
    * The CardView cast runs only after all four children are found, so a wrong root type shows up
    * as ClassCastException only in that case.
    */
   public static CardButtonBinding bind(@NonNull View view) {
      int id = R.id.actionButton;
      MaterialButton button = ViewBindings.findChildViewById(view, id);
      if (button != null) {
         id = R.id.image;
         AppCompatImageView imageView = ViewBindings.findChildViewById(view, id);
         if (imageView != null) {
            id = R.id.animation;
            LottieAnimationView animationView = ViewBindings.findChildViewById(view, id);
            if (animationView != null) {
               id = R.id.caption;
               AppCompatTextView textView = ViewBindings.findChildViewById(view, id);
               if (textView != null) {
                  return new CardButtonBinding((CardView)view, button, imageView, animationView, textView);
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
   }

   @NonNull
   public static CardButtonBinding inflate(@NonNull LayoutInflater inflater) {
      // Passes no parent, so the inflated root gets no layout params from a parent and stays
      // detached.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static CardButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing false keeps the inflater from attaching the view. parent, when given, still
      // supplies layout params for the root, and the view is added below only when attachToParent
      // is true.
      View view = inflater.inflate(R.layout.card_button, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @Override
   @NonNull
   public CardView getRoot() {
      return this.card;
   }
}
