#!/bin/sh
# Starts the stand-in school server and launches the app from its launcher activity under Robolectric, then shows
# the first screen (target/start/screen.png and its texts). ./start.sh -Dcode=demo-1001 also logs in with that code.
cd "$(dirname "$0")" && exec mvn -B -q -o test -pl app -am -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false \
  -Dshots="$(pwd)/target/start" "$@"
