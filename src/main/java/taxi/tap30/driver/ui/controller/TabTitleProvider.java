/*
 * Gives TabLayoutMediator a fixed title for each pager position and is shared through the single
 * INSTANCE created in the static block.
 */
package taxi.tap30.driver.ui.controller;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.tabs.TabLayoutMediator;

import com.google.android.material.tabs.TabLayout;

public final class TabTitleProvider implements TabLayoutMediator.TabConfigurationStrategy {
   public static final TabTitleProvider INSTANCE;

   @Override
   public final void onConfigureTab(TabLayout.Tab tab, int position) {
      Intrinsics.checkParameterIsNotNull(tab, "tab");
      String title;
      // Positions 0, 1 and 2 each get a fixed literal title, and any other position throws
      // IllegalArgumentException. A pager linked through this provider must therefore have at most
      // three pages.
      switch(position) {
         case 0:
            title = "ساعتی";
            break;
         case 1:
            title = "ماهانه";
            break;
         case 2:
            title = "روزانه";
            break;
         default:
            throw new IllegalArgumentException();
      }

      tab.setText(title);
   }

   static {
      TabTitleProvider instance = new TabTitleProvider();
      INSTANCE = instance;
   }
}
