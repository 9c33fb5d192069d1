#!/bin/bash
# The sources the build compiles: src/main/java and stubs/, less the files listed in tools/excluded.txt
# (files of the first commit left out of the build; the README says why). Hard links, no copies.
set -euo pipefail
cd "$(dirname "$0")/.."
OUT=target/stage
rm -rf "$OUT" target/classes; mkdir -p "$OUT"  # no class of an earlier build may stand in for a file left out
cp -al src/main/java/. "$OUT/"
if [ -d stubs ]; then cp -al stubs/. "$OUT/"; fi
{ grep -v '^\s*\(#\|$\)' tools/excluded.txt || true; } | sed 's#^src/main/java/##' | (cd "$OUT" && xargs -r rm -f)
