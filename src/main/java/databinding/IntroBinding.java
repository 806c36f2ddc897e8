/*
 * Holds the views of the intro layout: a native ad container, next and close buttons, and three
 * mode rows, each with an indicator image. The only entry point is inflate, which inflates the
 * layout with no parent and passes its root to the private constructor. The constructor fetches
 * each field with findViewById.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import resources.R;

/**
 * Binds activity_intro: the three theme rows with their radio icons, the ad slot and the buttons.
 */
public final class IntroBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final FrameLayout nativeContainer;
   public final TextView nextButton;
   public final ImageView closeButton;
   public final LinearLayout systemModeRow;
   public final LinearLayout lightModeRow;
   public final LinearLayout darkModeRow;
   public final ImageView systemModeIv;
   public final ImageView lightModeIv;
   public final ImageView darkModeIv;

   private IntroBinding(LinearLayout root) {
      rootView = root;
      // Nothing is checked here: findViewById gives null for an id it cannot find, so a missing
      // view leaves its field null instead of failing at construction.
      nativeContainer = root.findViewById(R.id.nativeContainer);
      nextButton = root.findViewById(R.id.nextButton);
      closeButton = root.findViewById(R.id.closeButton);
      systemModeRow = root.findViewById(R.id.systemModeRow);
      lightModeRow = root.findViewById(R.id.lightModeRow);
      darkModeRow = root.findViewById(R.id.darkModeRow);
      systemModeIv = root.findViewById(R.id.systemModeIv);
      lightModeIv = root.findViewById(R.id.lightModeIv);
      darkModeIv = root.findViewById(R.id.darkModeIv);
   }

   @NonNull
   public static IntroBinding inflate(@NonNull LayoutInflater layoutInflater) {
      // With no parent, LayoutInflater ignores the top view's layout_ attributes; the cast
      // requires that view to be a LinearLayout.
      View view = layoutInflater.inflate(R.layout.activity_intro, null, false);
      return new IntroBinding((LinearLayout) view);
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }
}
