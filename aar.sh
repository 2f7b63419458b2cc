#!/usr/bin/env bash
# Brings a module's AAR libraries into its build (Maven puts no AAR on a class path): the classes of
# each AAR that target/aars.txt lists go into target/classes, and Debian's aapt makes R.java for the
# app and for every library package, and target/resources.ap_, from the module's manifest and res
# and the libraries' res.
# Usage: aar.sh MODULE_DIR [PATH_PART]  (res of AARs whose path holds PATH_PART is left out)
set -euo pipefail
module=$1 skip=${2:-}
target=$module/target
rm -rf "$target/aar" "$target/generated-sources/r"
mkdir -p "$target/aar" "$target/classes" "$target/generated-sources/r"
res=() packages=() n=0
[ -d "$module/src/main/res" ] && res+=(-S "$module/src/main/res")
for aar in $(tr ':' ' ' < "$target/aars.txt"); do
    n=$((n + 1)) dir=$target/aar/$n
    mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
    [ -f "$dir/classes.jar" ] && (cd "$target/classes" && jar xf "$dir/classes.jar")
    if [ -d "$dir/res" ] && { [ -z "$skip" ] || [[ $aar != *"$skip"* ]]; }; then
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
aapt package -f -m --auto-add-overlay -M "$module/src/main/AndroidManifest.xml" "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"
