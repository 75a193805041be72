#!/usr/bin/env bash
# Puts each AAR's classes on the class path and makes R (and com.soltefen.task.R2) with Debian's aapt2
# from the AARs' res and src/main/res; writes Robolectric's test_config.properties.
# Run by Maven in generate-sources, after the AARs are copied into target/aar. $1: framework-res.apk
set -euo pipefail
FRAMEWORK=$1
T=target
mkdir -p $T/classes $T/test-classes/com/android/tools $T/res $T/generated-sources/r
res=() packages=com.soltefen.task:com.soltefen.user
for a in $T/aar/*.aar; do
  d=${a%.aar}
  [ -d $d ] || unzip -qo $a -d $d
  pkg=$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)
  out=$T/classes
  case $pkg in androidx.test*) out=$T/test-classes ;; esac
  for j in $d/classes.jar $d/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $out; done
  case $pkg in android.support*|android.arch*|androidx.test*) continue ;; esac
  if [ -d $d/res ] && [ -n "$(ls -A $d/res)" ]; then
    zip=$T/res/$(basename $d).zip
    [ -f $zip ] || aapt2 compile --dir $d/res -o $zip
    res+=(-R $zip)
  fi
  [ -s $d/R.txt ] && packages=$packages:$pkg
done
aapt2 compile --dir src/main/res -o $T/res/app.zip
aapt2 link -I "$FRAMEWORK" --manifest src/main/AndroidManifest.xml --auto-add-overlay "${res[@]}" -R $T/res/app.zip \
  --java $T/generated-sources/r --extra-packages $packages -o $T/resources.ap_
sed 's/class R /class R2 /' $T/generated-sources/r/com/soltefen/task/R.java > $T/generated-sources/r/com/soltefen/task/R2.java
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.soltefen.hztask\n' "$PWD/$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" \
  > $T/test-classes/com/android/tools/test_config.properties
