#!/usr/bin/env bash
# Android build steps Maven has no plugin for: puts the classes of the unpacked AAR libraries on the class path
# (target/classes) and links the app's and the libraries' resources with aapt into R classes and a resource
# apk that Robolectric reads (com/android/tools/test_config.properties).
set -euo pipefail
target="$1"
qa_mode="${2:-false}"
base="$(cd "$(dirname "$0")/.." && pwd)"
framework=/usr/share/android-framework-res/framework-res.apk
aars="$target/aars"
gen="$target/generated-sources/aapt"
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$gen"

aapt dump resources "$framework" | grep -o 'android:attr/[A-Za-z0-9_]*' | cut -d/ -f2 | sort -u > "$target/framework-attrs.txt"
res_args=(-S "$base/src/main/res")
packages="com.torlador:com.torlador.model:com.torlador.resources:com.torlador.version"
for aar in "$target"/aar-files/*.aar; do
  name="$(basename "$aar" .aar)"
  if [ ! -d "$aars/$name" ]; then
    mkdir -p "$aars/$name" && unzip -qo "$aar" -d "$aars/$name"
    [ -d "$aars/$name/res" ] && python3 "$base/build/fix_res.py" "$target/framework-attrs.txt" "$aars/$name/res"
  fi
done
for dir in "$aars"/*/; do
  for jar in "$dir"classes.jar "$dir"libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"
    # Kotlin module files of two versions of one library share a name (rxbinding 3 and 4): keep each under its AAR's name.
    [ -f "$jar" ] && for m in $(unzip -Z1 "$jar" 'META-INF/*.kotlin_module' 2>/dev/null); do unzip -p "$jar" "$m" > "$target/classes/META-INF/$(basename "$dir")_$(basename "$m")"; done
    # SmartLocation's own rx package is built on RxJava 1; the app's stand-in (stubs/, RxJava 2) replaces it.
    rm -rf "$target/classes/io/nlopez/smartlocation/rx"
  done
  if [ -d "${dir}res" ] && [ -n "$(ls -A "${dir}res")" ]; then
    res_args+=(-S "${dir}res")
  fi
  package="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${dir}AndroidManifest.xml" | head -1)"
  [ -n "$package" ] && packages="$packages:$package"
done

rm -rf "$gen"/*
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" \
  -I "$framework" -J "$gen" -F "$target/resources.ap_" \
  --extra-packages "$packages"

find "$gen" -name R.java > "$target/r-sources.txt"

# BuildConfig of each module that reads one: only QA_MODE, false unless the build is run with -Dqa.mode=true.
for package in com.torlador.android com.torlador.ui com.torlador.network com.zalrano.android.core.log; do
  dir="$gen/${package//.//}"
  mkdir -p "$dir"
  cat > "$dir/BuildConfig.java" <<JAVA
package $package;

public final class BuildConfig {
  public static final boolean QA_MODE = $qa_mode;
}
JAVA
  echo "$dir/BuildConfig.java" >> "$target/r-sources.txt"
done

# The R classes are compiled here, ahead of the app, so that no library package is split between sources and classes.
javac -nowarn -encoding UTF-8 -d "$target/classes" @"$target/r-sources.txt"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.torlador.ui
PROPS
