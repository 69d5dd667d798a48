#!/bin/sh
# What Android's build would do before compiling, run by the pom in generate-sources: unpack each library
# (AAR) with its classes into target/classes, make R for the app and every library with aapt, compile R,
# and tell Robolectric where the resources and the manifest are.
set -e
t=target
rm -rf $t/aars $t/gen
for a in $t/aar/*.aar; do
    d=$t/aars/$(basename "$a" .aar)
    mkdir -p "$d" && unzip -qo "$a" -d "$d"
    [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d $t/classes
done
packages=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $t/aars/*/AndroidManifest.xml | sort -u | paste -sd:)
libraries=$(for r in $t/aars/*/res; do printf ' -S %s' "$r"; done)
mkdir -p $t/gen
aapt package -f -m --auto-add-overlay --extra-packages "$packages" -M src/main/AndroidManifest.xml \
    -S src/main/res $libraries -I /usr/share/android-framework-res/framework-res.apk -J $t/gen -F $t/resources.ap_
javac -nowarn -d $t/classes $(find $t/gen -name R.java)
mkdir -p $t/test-classes/com/android/tools
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.sytalix.android.navigation\n' \
    "$PWD/$t/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > $t/test-classes/com/android/tools/test_config.properties
