#!/bin/bash
# One command from a clean checkout:  tools/build.sh [maven args]   (default: test)
#   tools/build.sh                 -> resolve libraries, aapt, compile Kotlin+Java, run Robolectric tests
# Arguments starting with '-' (e.g. -o, -Dmaven.repo.local=...) go to every Maven run.
set -euo pipefail
cd "$(dirname "$0")/.."
need=()
command -v aapt >/dev/null || need+=(aapt)
[ -f /usr/share/android-framework-res/framework-res.apk ] || need+=(android-framework-res)
if [ ${#need[@]} -gt 0 ]; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq "${need[@]}" >/dev/null
fi
opts=(); goals=0
for a in "$@"; do if [[ "$a" == -* ]]; then opts+=("$a"); else goals=1; fi; done
# re-resolve the libraries only when deps/pom.xml or the tool changed
if [ ! -f .aar/deps-parent.xml ] || [ deps/pom.xml -nt .aar/deps-parent.xml ] || [ tools/AarSync.java -nt .aar/deps-parent.xml ]; then
  java tools/AarSync.java "${opts[@]}"
fi
[ $goals = 1 ] || set -- "$@" test
exec mvn -B "$@"
