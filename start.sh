#!/usr/bin/env bash
# Start command: starts the backend stand-in (stubs/backend), launches the manifest's launcher
# activity under Robolectric with the real App, prints what the screen shows and writes a PNG.
#   ./start.sh                      fresh install
#   ./start.sh 880100000001:258147  first run with a card login, then the app started again
# Output: target-start/start/screen.txt and screen.png (START_DIR to change). Extra Maven
# arguments go in MVN_ARGS (e.g. MVN_ARGS=-o).
set -euo pipefail
cd "$(dirname "$0")"
dir="${START_DIR:-$PWD/target-start/start}"
args=(-B -ntp ${MVN_ARGS:-} -Dbuild.dir=target-start -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
      "-Dstart.out=$dir")
[ $# -gt 0 ] && args+=("-Dstart.login=$1")
mkdir -p "$dir"
if ! MAVEN_OPTS="${MAVEN_OPTS:--Xmx4g}" mvn "${args[@]}" test > "$dir/mvn.log" 2>&1; then
  grep -E "Caused by|Exception|ERROR\] /" "$dir/mvn.log" | head -20
  echo "start failed, see $dir/mvn.log" >&2
  exit 1
fi
cat "$dir/screen.txt"
echo "PNG: $dir/screen.png"
