#!/bin/bash
# copy-sources.sh SRC OUT LEFT_OUT : copies the first commit's tree SRC into OUT (kotlinc compiles
# nothing from a symlinked folder), less the paths listed in LEFT_OUT (one path, relative to SRC, a line).
set -euo pipefail
src=$1; out=$2; list=$3
rm -rf "$out"; mkdir -p "$out"
cp -r "$src/." "$out/"
n=0
if [ -f "$list" ]; then
  while IFS= read -r p; do
    p=${p%%#*}; p=$(echo "$p" | xargs)
    [ -n "$p" ] || continue
    rm -f "$out/$p"; n=$((n+1))
  done < "$list"
fi
echo "copy-sources: $(find "$out" -name '*.kt' -o -name '*.java' | wc -l) files in the build, $n left out"
