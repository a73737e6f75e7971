package com.sydetec.droid.maudit.screens;

/**
 * Empty placeholder class.
 */
class Placeholder3 {}
