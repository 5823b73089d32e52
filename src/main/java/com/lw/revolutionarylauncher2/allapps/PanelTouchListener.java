/*
 * Drives the alphabet index overlay from raw touches on a panel, then passes every event to the
 * drawer's gesture detector. A down on the overlay itself shows it. An up, or a secondary pointer
 * lifting, hides it.
 */
package com.lw.revolutionarylauncher2.allapps;

import android.view.MotionEvent;
import android.view.View;

class PanelTouchListener implements View.OnTouchListener{
    final AllAppsFragment drawer;
    PanelTouchListener(AllAppsFragment drawer){
        this.drawer = drawer;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(MotionEvent.ACTION_UP == event.getAction()){
            AllAppsFragment.alphabetIndexLayout.setVisibility(View.INVISIBLE);
        }
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            if(AllAppsFragment.alphabetIndexLayout == v){
                AllAppsFragment.alphabetIndexLayout.setVisibility(View.VISIBLE);
            }
        }
        // The masked action is needed because a pointer-up's raw action also carries the pointer
        // index.
        if(MotionEvent.ACTION_POINTER_UP == event.getActionMasked()) {
            if(AllAppsFragment.alphabetIndexLayout!=null){
                AllAppsFragment.alphabetIndexLayout.setVisibility(View.INVISIBLE);
            }
        }
        // Both branches return true, so every event is consumed whether or not the detector acted
        // on it. This keeps later move and up events coming to this listener.
        if (drawer.gestureDetector.onTouchEvent(event)) {
            return true; // The event has been handled, no further processing needed;
        }
        else {
            return true; // An event you did not handle occurred. Not much you can do here.
        }
    }
}
