#!/usr/bin/env bash
# Starts MariaDB on 127.0.0.1:3306 if it is not up, creates the database pay_center and its user pay/pay,
# and loads the schema. Safe to run again: the schema is loaded anew.
set -euo pipefail
cd "$(dirname "$0")/.."
if ! mysqladmin ping --silent 2>/dev/null; then
    (service mariadb start || service mysql start) >/dev/null 2>&1 || (mysqld_safe >/dev/null 2>&1 &)
    for i in $(seq 1 60); do mysqladmin ping --silent 2>/dev/null && break; sleep 1; done
fi
mysql -uroot <<'SQL'
DROP DATABASE IF EXISTS pay_center;
CREATE DATABASE pay_center DEFAULT CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'pay'@'localhost' IDENTIFIED BY 'pay';
CREATE USER IF NOT EXISTS 'pay'@'127.0.0.1' IDENTIFIED BY 'pay';
GRANT ALL ON pay_center.* TO 'pay'@'localhost';
GRANT ALL ON pay_center.* TO 'pay'@'127.0.0.1';
SQL
for f in 001_pay/src/main/resources/sql/*.sql; do
    [ -f "$f" ] && mysql -uroot pay_center < "$f"
done
exit 0
