#!/bin/bash
# Starts Get Rich Fast in MicroEmulator, with the tips server replacement (stubs/)
# serving stubs/feeds on a local port that the app reaches as its HTTP proxy.
# Build first: mvn package
cd "$(dirname "$0")"
PORT=${PORT:-8089}
java -cp target/classes tips.FeedServer stubs/feeds "$PORT" &
SERVER=$!
trap 'kill $SERVER' EXIT
sleep 1
java -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort="$PORT" -jar target/lib/microemulator-2.0.4.jar target/getrichfast.jar
