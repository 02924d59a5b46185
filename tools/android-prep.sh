#!/usr/bin/env bash
# Android build steps Maven can't do by itself:
#  1. unpack the AARs listed (in dependency order) by maven-dependency-plugin:build-classpath
#  2. put their classes.jar (+ libs/*.jar) contents into target/classes (test-only AARs: target/test-classes)
#  3. compile the app's res/ plus every AAR's res/ with Debian's aapt (aapt1) into the app's R.java and a
#     resources apk for Robolectric; each library package (AAR with a non-empty R.txt) gets a stub R.java
#     whose nested classes extend the app's (instead of aapt --extra-packages: 37 x 2 MB of R sources);
#     so does each R package that the app's own sources import (R_PACKAGES).
#  4. copy src/main/java, less the files that EXCLUDED lists, to target/src, which the compilers read.
# usage: android-prep.sh BASEDIR BUILDDIR APP_PACKAGE "R_PACKAGES"   (steps 1-3)
#        android-prep.sh BASEDIR BUILDDIR --sources "EXCLUDED"      (step 4)
set -euo pipefail
base=$1 build=$2 app=$3 own_r=${4:-}
if [ "$app" = --sources ]; then
  rm -rf "$build/src"; cp -r "$base/src/main/java" "$build/src"
  for f in $own_r; do rm -f "$build/src/$f"; done
  exit 0
fi
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null && [ -f "$framework" ] || { echo "need Debian packages: apt-get install aapt android-framework-res" >&2; exit 1; }

unpack() {  # unpack(pathfile, classes-dest): every AAR of the list -> target/aar/<name>/, its jars -> classes-dest
  local list=$1 dest=$2 aar d j
  mkdir -p "$dest"
  for aar in $(tr ':' ' ' < "$list"); do
    d=$build/aar/$(basename "$aar" .aar)
    if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
      rm -rf "$d"; mkdir -p "$d"
      unzip -qqo "$aar" -d "$d"
    fi
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qqo "$j" -d "$dest"; fi
    done
    echo "$d" >> "$build/aar/unpacked.txt"
  done
}
rm -rf "$build/src"
# every build starts from empty class folders: kapt's processors skip classes that a previous build left there
rm -rf "$build"/classes "$build"/test-classes "$build"/*-classes "$build"/generated-sources/kapt "$build"/kaptStubs "$build"/kapt-output
rm -f "$build/aar/unpacked.txt"
unpack "$build/aar/test.path" "$build/test-classes"
rm -f "$build/aar/unpacked.txt"
unpack "$build/aar/main.path" "$build/classes"
mapfile -t libs < "$build/aar/unpacked.txt"

out=$build/generated-sources/r
rm -rf "$out" "$build/aapt"; mkdir -p "$out" "$build/aapt"
# the app's res/ is copied: aapt1 knows no res/navigation, so graphs go to res/xml (R.navigation aliased below)
res=$build/aapt/res; cp -r "$base/src/main/res" "$res"
if [ -d "$res/navigation" ]; then
  mkdir -p "$res/xml"; mv "$res"/navigation/*.xml "$res/xml/"; rmdir "$res/navigation"
  { grep -rl '@navigation/' "$res" || true; } | xargs -r sed -i 's#@navigation/#@xml/#g'
fi
args=(-S "$res")   # the first -S wins on clashes; the rest are overlays (--auto-add-overlay)
pkgs=()
# AARs built by newer AGP/aapt2 write values aapt1 rejects: <id name=".."/> and android: attrs with a format
find "$build/aar" -path '*/res/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
  -e 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#g'
# (core >= 1.7 names android:lStar, an API 31 attribute that API 29's framework-res lacks: an app attr
#  "android_lStar" yields the same R field, R.styleable.ColorStateListItem_android_lStar)
# aapt2 accepts forward references "@id/x" to ids declared later; aapt1 needs "@+id/x"
find "$res" "$build/aar" -path '*/res*/*.xml' -not -path '*/values*' -print0 | xargs -0 -r sed -i 's#"@id/#"@+id/#g'
for d in "${libs[@]}"; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && args+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && [ "$pkg" != "$app" ] && pkgs+=("$pkg")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" $own_r | sort -u | paste -sd: -)
echo "aapt: ${#libs[@]} AARs, $(( ${#args[@]} / 2 )) res dirs, R for $app + ${extra//:/ }"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" \
  -I "$framework" \
  "${args[@]}" \
  -J "$out" \
  -P "$build/aapt/public.xml" --output-text-symbols "$build/aapt" \
  -F "$build/aapt/resources.ap_"
# Post-process R.java: drop aapt's javadoc, make the nested classes non-final, alias R.navigation.<graph>
# to R.xml.<graph>, and give each library package an R whose nested classes extend the app's
# (library bytecode does getstatic androidx/appcompat/R$id.x; the JVM finds the field in the superclass).
navs=$(ls "$base/src/main/res/navigation" 2>/dev/null | sed 's/\.xml$//' | paste -sd, - || true)
python3 - "$out" "$app" "$extra" "$navs" <<'PY'
import os, re, sys
out, app, extra, navs = sys.argv[1:5]
f = os.path.join(out, *app.split('.'), 'R.java')
s = re.sub(r'/\*.*?\*/\s*', '', open(f).read(), flags=re.S)
s = s.replace('public static final class', 'public static class')
if navs:
    body = ''.join(f'        public static final int {n} = R.xml.{n};\n' for n in navs.split(','))
    s = s.rstrip()[:-1] + '    public static class navigation {\n' + body + '    }\n}\n'
types = re.findall(r'public static class (\w+)', s)
open(f, 'w').write(s)
for pkg in filter(None, extra.split(':')):
    d = os.path.join(out, *pkg.split('.')); os.makedirs(d, exist_ok=True)
    nested = ''.join(f'    public static final class {t} extends {app}.R.{t} {{}}\n' for t in types)
    open(os.path.join(d, 'R.java'), 'w').write(f'package {pkg};\n\npublic final class R {{\n{nested}}}\n')
PY
