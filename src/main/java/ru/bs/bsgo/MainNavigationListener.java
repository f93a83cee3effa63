/*
 * Maps each bottom-navigation item to MainActivity.selectTab with a status-bar color and a
 * fragment index; training has its own color and is the only tab without the ads flag. Returning
 * true marks the item as selected.
 */
package ru.bs.bsgo;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

class MainNavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {

    final MainActivity activity;

    MainNavigationListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.navigation_diary:
                this.activity.selectTab("#ffffff", 0, true);
                return true;
            case R.id.navigation_shop:
                this.activity.selectTab("#ffffff", 1, true);
                return true;
            case R.id.navigation_training:
                this.activity.selectTab("#7cd5ff", 2, false);
                return true;
            case R.id.navigation_profile:
                this.activity.selectTab("#ffffff", 3, true);
                return true;
            case R.id.navigation_settings:
                this.activity.selectTab("#ffffff", 4, true);
                return true;

            default:
                break;
        }
        // Unknown item ids return false, so the navigation view does not show them as selected.
        return false;
    }

}
