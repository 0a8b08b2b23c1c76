#!/usr/bin/env bash
# Makes the stub server's TLS key (for the hosts in stubs/server/hosts) and a trust store holding
# its certificate, which the tests' JVM trusts (javax.net.ssl.trustStore).
set -euo pipefail
dir=target/stub-tls
[ -f $dir/trust.p12 ] && [ $dir/trust.p12 -nt stubs/server/hosts ] && exit 0
rm -rf $dir; mkdir -p $dir
san=$(awk '!/^#/ {printf "%sdns:%s", (n++ ? "," : ""), $2}' stubs/server/hosts)
keytool -genkeypair -keystore $dir/server.p12 -storetype PKCS12 -storepass stubpass -alias stub \
    -keyalg RSA -keysize 2048 -validity 3650 -dname CN=stub-server -ext "SAN=$san" >/dev/null 2>&1
keytool -exportcert -keystore $dir/server.p12 -storepass stubpass -alias stub -file $dir/stub.crt >/dev/null 2>&1
keytool -importcert -noprompt -keystore $dir/trust.p12 -storetype PKCS12 -storepass stubpass \
    -alias stub -file $dir/stub.crt >/dev/null 2>&1
