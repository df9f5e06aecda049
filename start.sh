#!/usr/bin/env bash
# Start the program under Robolectric: the Application from the manifest, then the LAUNCHER activity, and save target/start.png.
#   ./start.sh                                   the launcher (the home screen)
#   ./start.sh -Dstart.uri=zomato://...          a deep link, as the system hands it to the app
#   ./start.sh -Dstart.activity=CLASS -Dstart.extras=key=value,key2=value2   an activity with its intent builder's extras
set -euo pipefail
cd "$(dirname "$0")"
tools/android-prep.sh
mvn -B -Dmaven.repo.local="${MAVEN_REPO_LOCAL:-$HOME/.m2/repository}" -q test -Dtest=StartTest -Dsurefire.failIfNoSpecifiedTests=false -Dstart.png="$PWD/target/start.png" "$@"
echo "start: saved $PWD/target/start.png"
