// Stand-in for Google Play services' GoogleMap.OnInfoWindowClickListener (obfuscated g).
package com.google.android.gms.maps;

public interface g {

	void a(com.google.android.gms.maps.model.f marker);
}
