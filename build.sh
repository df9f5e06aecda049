#!/usr/bin/env bash
# The one command: prepare what Maven can't do for an Android app (AARs, aapt2, the included sources), then build and run the tests.
set -euo pipefail
cd "$(dirname "$0")"
tools/android-prep.sh
mvn -B -Dmaven.repo.local="${MAVEN_REPO_LOCAL:-$HOME/.m2/repository}" test "$@"
