#!/usr/bin/env bash
# Builds everything, then starts the host example on the game folder run/ with the stub servers; commands on stdin.
set -e
cd "$(dirname "$0")"
mvn -q -B -DskipTests install >&2
mvn -q -B -pl bhmenu dependency:build-classpath -Dmdep.outputFile=target/run.classpath >&2
exec java -cp "bhmenu/target/classes:misc/target/classes:$(cat bhmenu/target/run.classpath)" stubs.host.HostExample run --stub-servers "$@"
