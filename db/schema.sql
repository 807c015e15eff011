-- Base, utilisateur et tables lus par le programme (reglages : src/main/resources/bdd.properties)
CREATE DATABASE IF NOT EXISTS gestion_groupes;
CREATE USER IF NOT EXISTS 'prof'@'localhost' IDENTIFIED BY 'prof';
GRANT SELECT ON gestion_groupes.* TO 'prof'@'localhost';
USE gestion_groupes;

CREATE TABLE IF NOT EXISTS fi_groupe (
    id INT PRIMARY KEY,
    nom VARCHAR(50),
    min INT,
    max INT
);

-- groupe est du texte : un groupe non numerique est charge comme -1
CREATE TABLE IF NOT EXISTS fi_eleves (
    nom VARCHAR(50),
    prenom VARCHAR(50),
    groupe VARCHAR(10),
    PRIMARY KEY (nom, prenom)
);

INSERT IGNORE INTO fi_groupe VALUES
    (1, 'Groupe 1', 2, 15),
    (2, 'Groupe 2', 2, 15),
    (3, 'Groupe 3', 2, 15);

INSERT IGNORE INTO fi_eleves VALUES
    ('Dupont', 'Jean', '1'),
    ('Durand', 'Marie', '1'),
    ('Martin', 'Paul', '2'),
    ('Bernard', 'Julie', '2'),
    ('Petit', 'Louis', '3'),
    ('Dubois', 'Emma', '3');
