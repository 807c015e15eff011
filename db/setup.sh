#!/usr/bin/env bash
# Installe MariaDB s'il manque, le demarre et charge db/schema.sql (sans risque s'il est relance)
set -eu
cd "$(dirname "$0")"
if ! command -v mysqld >/dev/null; then
    apt-get update
    DEBIAN_FRONTEND=noninteractive apt-get install -y mariadb-server
fi
mariadb-admin ping >/dev/null 2>&1 || service mariadb start
mariadb < schema.sql
