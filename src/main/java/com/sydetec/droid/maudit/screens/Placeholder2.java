package com.sydetec.droid.maudit.screens;

class Placeholder2 {
}
