#!/bin/sh
# Android resources and AAR classes for a Maven build, with Debian's aapt (v1). Usage: sh aapt.sh ANDROID_ALL_JAR
# Maven runs it in generate-sources, after dependency:copy-dependencies has put every AAR
# (transitive ones and test ones too) in target/aars/. It
#  1. unzips each AAR to target/aar/NAME, and its classes.jar (+ libs/*.jar) into target/classes,
#     which Maven puts on the compile and the test class path;
#  2. runs aapt over src/main/res and every AAR's res/, writing target/generated-sources/r/**/R.java
#     (the app's R and one R per library package, e.g. androidx.appcompat.R) and target/resources.ap_,
#     the compiled resource apk that Robolectric loads (see test_config.properties).
set -e
export LC_ALL=C
ANDROID_ALL=$1
T=target
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}   # API 29
RES= ASSETS=
rm -rf $T/aar $T/generated-sources/r && mkdir -p $T/aar/ids/values $T/aar/fw/res/values $T/aar/r $T/classes $T/generated-sources/r
for aar in $T/aars/*.aar; do
  d=$T/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  # the old support library serves compact-calendar-view one class (GestureDetectorCompat): its classes only
  case "$aar" in */support-compat-*) unzip -qo "$d/classes.jar" -d $T/classes; continue;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d $T/classes; fi
  done
  if [ -d "$d/res" ]; then
    RES="$RES -S $d/res"
    # resources for API 30 and up would need a newer framework-res.apk: drop res/*-v30 ... res/*-v99
    find "$d/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)' -exec rm -rf {} +
    # aapt2-only syntax that aapt v1 rejects: <id name="x"/>, a format on an android: attr, a % in <dimen>
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's#<id name=\("[^"]*"\) */>#<item type="id" name=\1/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
      -e 's#<attr name="\(android:[^"]*\)" format="[^"]*"#<attr name="\1"#g' \
      -e 's#<dimen name="\([^"]*\)">\([-0-9.]*%p\{0,1\}\)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
    # and <macro name="m">?attr/x</macro>: put each macro's value in place of @macro/m, drop the macros
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -n \
      's#.*<macro name="\([^"]*\)">\([^<]*\)</macro>.*#s|@macro/\1\\([^A-Za-z0-9_]\\)|\2\\1|g#p' {} + > "$d/macros.sed"
    if [ -s "$d/macros.sed" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i '/<macro /d' {} +
      find "$d/res" -name '*.xml' -exec sed -i -f "$d/macros.sed" {} +
    fi
  fi
  # a library whose R.txt lists resources gets an R class of its own package with those (see the end)
  if [ -s "$d/R.txt" ]; then
    cat "$d/R.txt" >> "$T/aar/r/$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
  fi
done
# aapt v1 wants every id a layout refers to declared first (aapt2 does not): declare them all
{ echo '<resources>'
  grep -rhoE '@\+?id/[A-Za-z0-9_.]+' $T/aar/*/res --include='*.xml' | sed 's#.*id/##' | sort -u |
    sed 's#.*#<item type="id" name="&"/>#'
  echo '</resources>'; } > $T/aar/ids/values/ids.xml
# android: attributes newer than API 29 (android:lStar, in androidx.core >= 1.7): define them, with the ids
# of android-all's android.R.attr, in a small package "android" that aapt reads before framework-res.apk
aapt dump resources "$FRAMEWORK" | sed -n 's#.*android:attr/\([A-Za-z0-9_]*\):.*#\1#p' | sort -u > $T/aar/fw/have
grep -rhoE 'android:[A-Za-z0-9_]+' $T/aar/*/res --include='*.xml' | sed 's#android:##' | sort -u | comm -23 - $T/aar/fw/have > $T/aar/fw/want
javap -constants -cp "$ANDROID_ALL" 'android.R$attr' |
  sed -n 's#.* int \([A-Za-z0-9_]*\) = \([0-9]*\);#\1 \2#p' | sort > $T/aar/fw/ids
{ echo '<resources>'
  join $T/aar/fw/want $T/aar/fw/ids | while read -r name id; do
    printf '<attr name="%s"/><public type="attr" name="%s" id="0x%08x"/>\n' "$name" "$name" "$id"; done
  echo '</resources>'; } > $T/aar/fw/res/values/attrs.xml
echo '<manifest package="android"/>' > $T/aar/fw/AndroidManifest.xml
aapt package -f -x -M $T/aar/fw/AndroidManifest.xml -S $T/aar/fw/res -F $T/aar/fw/fw.apk
if [ -d src/main/assets ]; then ASSETS="-A src/main/assets"; fi
# the first -S wins; the later ones are overlays, whose new resources --auto-add-overlay takes in
rc=0
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res $RES -S $T/aar/ids $ASSETS \
  -I $T/aar/fw/fw.apk -I "$FRAMEWORK" \
  -J $T/generated-sources/r --output-text-symbols $T/aar -F $T/resources.ap_ 2> $T/aar/aapt.err || rc=$?
# (two "android" packages make aapt warn about entry counts: expected, not shown)
grep -v -e 'entry index(' -e 'entry count inconsistent' $T/aar/aapt.err >&2 || true
[ $rc = 0 ] || exit $rc
# src holds the app's own Manifest.java (READ_DATABASE): aapt's copy of it would clash
rm -f $T/generated-sources/r/com/lantetix/milap/Manifest.java
# library R classes: the app's ids (target/aar/R.txt) of the symbols in the library's own R.txt
for f in $T/aar/r/*; do
  [ -f "$f" ] || continue; pkg=$(basename "$f"); mkdir -p $T/generated-sources/r/$(echo "$pkg" | tr . /)
  awk -v pkg="$pkg" 'NR == FNR { want[$2 " " $3]; next }
    ($2 " " $3) in want { v = $4; for (i = 5; i <= NF; i++) v = v " " $i
      body[$2] = body[$2] "    public static final " $1 " " $3 " = " v ";\n" }
    END { print "package " pkg ";\npublic final class R {"
      for (t in body) printf "  public static final class %s {\n%s  }\n", t, body[t]
      print "}" }' "$f" $T/aar/R.txt > $T/generated-sources/r/$(echo "$pkg" | tr . /)/R.java
done
