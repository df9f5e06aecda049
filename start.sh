#!/usr/bin/env bash
# Start the program under Robolectric: the Application from the manifest, then the LAUNCHER activity, and save target/start.png.
#   ./start.sh                                   the launcher (the home screen)
#   ./start.sh -Dstart.uri=zomato://...          a deep link, as the system hands it to the app
#   ./start.sh -Dstart.activity=CLASS -Dstart.extras=key=value,key2=i:2      an activity with its intent builder's extras
#   ./start.sh -Dstart.opener=CLASS.METHOD -Dstart.extras=...                the screen a static opener opens with the extras
#   An extra is a String unless typed as the screen reads it: i: int, l: long, b: boolean, d: double (res_id=i:501).
#   A screen that opens another and closes at start (the deep-link router) hands on to it; the start saves that one.
set -euo pipefail
cd "$(dirname "$0")"
tools/android-prep.sh
mvn -B -Dmaven.repo.local="${MAVEN_REPO_LOCAL:-$HOME/.m2/repository}" -q test -Dtest=StartTest -Dsurefire.failIfNoSpecifiedTests=false -Dstart.png="$PWD/target/start.png" "$@"
echo "start: saved $PWD/target/start.png"
