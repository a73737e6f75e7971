package com.sydetec.droid.maudit.ui;

/**
 * The screen that shows the dismissable parental control card.
 */
interface ParentalControlHost {
}
