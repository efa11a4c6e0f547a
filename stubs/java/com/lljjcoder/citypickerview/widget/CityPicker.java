package com.lljjcoder.citypickerview.widget;

/** Stand-in for the city picker library's dialog: the app only declares a field of this type. */
public class CityPicker {
}
