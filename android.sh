#!/usr/bin/env bash
# 1) unzip each AAR copied by maven-dependency-plugin (target/aar-files/*.aar) to target/aar/<name>/ and
#    its classes.jar + libs/*.jar into target/classes;
# 2) aapt (v1): app res + every AAR's res -> target/resources.ap_ and R.java for the app package, the
#    app's extra module packages and every library package that has resources.
# usage: android.sh <project.build.directory>      (needs: unzip, aapt, android-framework-res)
set -euo pipefail
T="$1"; B="$(cd "$(dirname "$0")" && pwd)"
FW=/usr/share/android-framework-res/framework-res.apk
APP_EXTRA_PACKAGES="${APP_EXTRA_PACKAGES:-com.netease.game.gameacademy.base:com.netease.game.gameacademy.course:com.netease.game.gameacademy.find:com.netease.game.gameacademy.login:com.netease.game.gameacademy.me:com.netease.game.gameacademy.nshow:com.netease.live.middleground:com.netease.qrcode:ray.toolkit.pocketx}"   # module packages with their own R class
R_DIR="$T/generated-sources/r"; APK="$T/resources.ap_"; CLS="$T/classes"
mkdir -p "$T/aar" "$CLS" "$T/tmp"   # target/tmp: java.io.tmpdir of tests (Robolectric unpacks fonts/ICU there)
# ---- 1) AARs
JETIFY="arouter-api bga-banner"   # support-library builds: rewritten to AndroidX by Google's jetifier (tools/Jetify.java)
for f in "$T"/aar-files/*.aar; do
  d="$T/aar/$(basename "$f" .aar)"
  [[ -f "$d/.stamp" && "$d/.stamp" -nt "$f" ]] && continue
  src="$f"
  if [[ " $JETIFY " == *" $(basename "$f" .aar | sed -E 's/-[0-9][^-]*$//') "* ]]; then
    src="$T/aar-jetified/$(basename "$f")"; mkdir -p "$T/aar-jetified"
    java -cp "$(ls "$T"/jetifier/*.jar | tr '\n' :)" "$B/tools/Jetify.java" "$f" "$src"
  fi
  rm -rf "$d"; unzip -q -o "$src" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    # keep META-INF/*.kotlin_module (kotlinc needs it for top-level/extension functions of Kotlin AARs)
    [[ -f "$j" ]] && unzip -q -o "$j" -d "$CLS"
  done
  rm -f "$CLS/META-INF/MANIFEST.MF"
  # aapt v1 can't read some aapt2-era values syntax found in newer AARs:
  #   <id name="x"/>                      -> <item type="id" name="x"/>
  #   <attr name="android:foo" format=".."/> inside declare-styleable -> drop format (else "already defined")
  if compgen -G "$d/res/values*/*.xml" >/dev/null; then
    perl -pi -e 's{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
                 s{<attr\b([^>]*)>}{my $t=$1; $t=~s/\s+format="[^"]*"// if $t=~/name="android:/; "<attr$t>"}ge' "$d"/res/values*/*.xml
  fi
  # aapt v1 fails on forward references (@id/x used before android:id="@+id/x" in the same file):
  # declare every id the library mentions in res/values/zz_aapt1_ids.xml (skipping ids it already declares)
  if [[ -d "$d/res" ]]; then
    comm -23 <(grep -rhoE '@\+?id/[A-Za-z0-9_]+' "$d/res" --include='*.xml' | sed -E 's#@\+?id/##' | sort -u) \
             <(cat "$d"/res/values*/*.xml 2>/dev/null | grep -oE '<item[^>]*type="id"[^>]*>' | grep -oE 'name="[^"]+"' | cut -d'"' -f2 | sort -u) \
      | awk 'BEGIN{print "<resources>"} {print "  <item type=\"id\" name=\"" $0 "\"/>"} END{print "</resources>"}' > "$d/ids.tmp"
    if [[ $(wc -l < "$d/ids.tmp") -gt 2 ]]; then mkdir -p "$d/res/values"; mv "$d/ids.tmp" "$d/res/values/zz_aapt1_ids.xml"; else rm "$d/ids.tmp"; fi
  fi
  touch "$d/.stamp"
done
# ---- 2) aapt, skipped when res/manifest/assets/AARs are unchanged
stamp="$T/aapt.stamp"
if [[ -f "$stamp" && -f "$APK" && -d "$R_DIR" ]] &&
   [[ -z "$(find "$B/src/main/res" "$B/src/main/assets" "$B/stubs/res" "$B/src/main/AndroidManifest.xml" "$T/aar" -newer "$stamp" -print -quit 2>/dev/null)" ]]; then
  echo "aapt: up to date"; exit 0; fi
S_ARGS=(-S "$B/src/main/res"); PKGS=()
# stand-ins' own resources (stubs/res), after the app's
[[ -d "$B/stubs/res" && -n "$(ls -A "$B/stubs/res")" ]] && S_ARGS+=(-S "$B/stubs/res")
# library res: dirs listed in aar-order.txt first (dependents before dependencies), then the rest
mapfile -t DIRS < <({ [[ -f "$B/aar-order.txt" ]] && while read -r a; do [[ -n "$a" ]] && ls -d "$T/aar/$a"-[0-9]* 2>/dev/null; done < "$B/aar-order.txt"
                      ls -d "$T"/aar/*/ | sed 's#/$##'; } | awk '!seen[$0]++')
for d in "${DIRS[@]}"; do
  [[ -d "$d/res" && -n "$(ls -A "$d/res")" ]] && S_ARGS+=(-S "$d/res")
  [[ -s "$d/R.txt" ]] && PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
EXTRA="$(IFS=:; echo "${APP_EXTRA_PACKAGES}${PKGS:+:${PKGS[*]}}")"
rm -rf "$R_DIR"; mkdir -p "$R_DIR"
ASSETS=(); [[ -d "$B/src/main/assets" ]] && ASSETS=(-A "$B/src/main/assets")
set -x
aapt package -f -m -M "$B/src/main/AndroidManifest.xml" "${S_ARGS[@]}" --auto-add-overlay "${ASSETS[@]}" \
  -I "$FW" -F "$APK" -J "$R_DIR" --extra-packages "$EXTRA"
{ set +x; } 2>/dev/null
touch "$stamp"
